/*
 * The lock screen's presenter reads its inputs through this contract as properties and renders a
 * PinCodeIdentityState back.
 */
package unnamed

import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.PinCodeIdentityState
import io.reactivex.Observable

/**
 * The lock screen: each completed code entry, the log-out link and the biometric key.
 */
interface VerifyPinCodeIdentityView : Renderer<PinCodeIdentityState> {
    /**
     * Emits one String per completed entry, not per digit.
     */
    val passcodeEvents: Observable<String>
    val logoutClicks: Observable<Unit>
    val iconClicks: Observable<Unit>
}
