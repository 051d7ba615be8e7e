/*
 * Drives PIN creation as a small state machine over the codes the view emits. The first code is
 * remembered and the second must equal it; only then is it stored in the auth preferences and
 * confirmed.
 */
package com.evrofen.android.app.feature.setting.security.pincode.create

import com.uber.autodispose.autoDispose
import unnamed.AuthPreferences
import unnamed.CreatePinCodeView
import unnamed.BasePresenter

class CreatePinCodePresenter(
    private val settingPreferencesManager: AuthPreferences
) : BasePresenter<CreatePinCodeView, CreatePinCodeState>(initialState = CreatePinCodeState.SetPasscodeState) {

    override fun bind(renderer: CreatePinCodeView) {
        super.bind(renderer)
        renderer.passcodeEvents
                .autoDispose(renderDisposable)
                .subscribe { passcode ->
                    when (val state = currentState) {
                        is CreatePinCodeState.SetPasscodeState -> emitState(CreatePinCodeState.ReEnterPasscode(passcode, true))
                        is CreatePinCodeState.ReEnterPasscode -> {
                            if (passcode == state.passcode) {
                                settingPreferencesManager.pinCode = passcode
                                emitState(CreatePinCodeState.PasscodeConfirmed(passcode))
                            } else {
                                // The first entry is kept, so retries are always checked against
                                // it. For example, entering 1234 and then 1243 gives
                                // ReEnterPasscode(1234, false), and a later 1234 saves the PIN.
                                emitState(CreatePinCodeState.ReEnterPasscode(state.passcode, false))
                            }
                        }
                        is CreatePinCodeState.PasscodeConfirmed -> {}
                    }
                }
    }
}
