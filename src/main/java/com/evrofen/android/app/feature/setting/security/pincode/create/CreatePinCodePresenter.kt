package com.evrofen.android.app.feature.setting.security.pincode.create

import com.uber.autodispose.autoDisposable
import unnamed.AuthPreferences
import unnamed.CreatePinCodeView
import unnamed.StateHolder

class CreatePinCodePresenter(
    private val settingPreferencesManager: AuthPreferences
) : StateHolder<CreatePinCodeView, CreatePinCodeState>(initialState = CreatePinCodeState.SetPasscodeState) {

    override fun attach(renderer: CreatePinCodeView) {
        super.attach(renderer)
        renderer.passcodeEvents
                .autoDisposable(scopeProvider)
                .subscribe { passcode ->
                    when (val state = stateSubject.value ?: initialState) {
                        is CreatePinCodeState.SetPasscodeState -> emitState(CreatePinCodeState.ReEnterPasscode(passcode, true))
                        is CreatePinCodeState.ReEnterPasscode -> {
                            if (passcode == state.passcode) {
                                // The passcode is saved before PasscodeConfirmed is emitted, so it
                                // is stored by the time the activity sends its result.
                                settingPreferencesManager.savePasscode(passcode)
                                emitState(CreatePinCodeState.PasscodeConfirmed(passcode))
                            } else {
                                // Keeps the first entry, so the user can retry confirming without
                                // starting over.
                                emitState(CreatePinCodeState.ReEnterPasscode(state.passcode, false))
                            }
                        }
                        is CreatePinCodeState.PasscodeConfirmed -> {}
                    }
                }
    }
}
