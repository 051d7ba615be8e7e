/*
 * The closed set of states the security settings presenter emits: a default with optional error or
 * message, the toggles, enrollment choices, errors and an app-settings request.
 */
package com.evrofen.android.app.feature.setting.security

sealed class SecurityViewState {
    /**
     * With both fields null, this is the presenter's initial state.
     */
    data class Default(
        val error: String? = null,
        val message: String? = null
    ) : SecurityViewState()

    data class EnableTwoFactor(val enabled: Boolean) : SecurityViewState()

    object Enrollment : SecurityViewState()

    object Unenrollment : SecurityViewState()

    data class EnableBiometric(val enabled: Boolean) : SecurityViewState()

    data class Error(val error: String) : SecurityViewState()

    object OpenAppSettings : SecurityViewState()
}
