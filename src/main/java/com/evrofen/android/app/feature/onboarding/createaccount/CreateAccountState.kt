package com.evrofen.android.app.feature.onboarding.createaccount

import unnamed.InputValue

/**
 * One sealed subtype per state the create-account view can render; Default starts not loading, no
 * error.
 */
sealed class CreateAccountState {
    object InitialState : CreateAccountState()
    data class Default(val loading: Boolean = false, val error: String? = null) : CreateAccountState()

    data class SetDateOfBirth(val date: String) : CreateAccountState()
    data class EnableContinueButton(val enabled: Boolean = false) : CreateAccountState()
    data class SetInputError(val input: InputValue, val valid: Boolean) : CreateAccountState()

    data class SetUser(val user: String? = null) : CreateAccountState()
}
