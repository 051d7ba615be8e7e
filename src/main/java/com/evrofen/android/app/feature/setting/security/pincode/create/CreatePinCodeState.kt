/*
 * The three steps of creating a PIN; ReEnterPasscode carries the first entry and whether the last
 * confirmation matched.
 */
package com.evrofen.android.app.feature.setting.security.pincode.create

sealed class CreatePinCodeState {
    object SetPasscodeState : CreatePinCodeState()
    data class ReEnterPasscode(val passcode: String, val valid: Boolean) : CreatePinCodeState()
    class PasscodeConfirmed(val code: String) : CreatePinCodeState()
}
