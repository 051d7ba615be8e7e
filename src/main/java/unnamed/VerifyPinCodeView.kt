/*
 * VerifyPinCodePresenter subscribes to passcodeEvents and renders VerifyPinCodeState back.
 */
package unnamed

import io.reactivex.Observable

/**
 * The verify-PIN screen: each completed code entry.
 */
interface VerifyPinCodeView : Renderer<VerifyPinCodeState> {
    val passcodeEvents: Observable<String>
}
