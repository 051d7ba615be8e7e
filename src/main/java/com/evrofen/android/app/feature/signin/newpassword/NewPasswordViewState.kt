package com.evrofen.android.app.feature.signin.newpassword

/**
 * Default carries toasts and keyboard hiding. EnableSubmitButton only toggles the button.
 */
sealed class NewPasswordViewState {
    /** Default user interface state on some event (ie. onClick, onTextChange) */
    data class Default(
        val message: String? = null,
        val error: String? = null,
        val hideKeyboard: Boolean = false
    ) : NewPasswordViewState()

    /** Enables the submit button only while both passwords match */
    data class EnableSubmitButton(val enabled: Boolean) : NewPasswordViewState()
}
