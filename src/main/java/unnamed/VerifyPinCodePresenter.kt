/*
 * Binds the verify-PIN view, starting from Idle. Each passcode the view emits is compared with
 * AuthPreferences.pinCode, and the result becomes a Verified or Mismatch state.
 */
package unnamed

import com.uber.autodispose.autoDispose

/**
 * Checks each completed code entry against the stored PIN code.
 */
class VerifyPinCodePresenter(
    private val settingPreferencesManager: AuthPreferences
) : BasePresenter<VerifyPinCodeView, VerifyPinCodeState>(VerifyPinCodeState.Idle) {

    override fun bind(renderer: VerifyPinCodeView) {
        // The base bind runs before the subscription is made. autoDispose(renderDisposable) ties
        // the subscription to renderDisposable, so it ends when that is disposed.
        super.bind(renderer)
        // Each entry emits one state, so two wrong tries emit Mismatch twice. pinCode is read at
        // every entry, so a changed PIN applies at once.
        renderer.passcodeEvents
            .autoDispose(renderDisposable)
            .subscribe { passcode ->
                emitState(
                    if (passcode == settingPreferencesManager.pinCode) VerifyPinCodeState.Verified
                    else VerifyPinCodeState.Mismatch
                )
            }
    }
}
