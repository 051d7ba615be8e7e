/*
 * Screen states: Default holds an optional message, an optional error and a keyboard-hide flag,
 * and EnableSubmitButton turns submit on or off.
 */
package com.evrofen.android.app.feature.setting.changepassword

sealed class ChangePasswordState {
    data class Default(val message: String? = null, val error: String? = null, val hideKeyboard: Boolean = false) : ChangePasswordState()
    data class EnableSubmitButton(val enabled: Boolean) : ChangePasswordState()
}
