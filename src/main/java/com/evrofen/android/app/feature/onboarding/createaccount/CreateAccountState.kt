/*
 * Closed set of create-account screen states. Each subclass carries only the data for one kind of
 * update, so a renderer can match them exhaustively with when.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import unnamed.InputValue

sealed class CreateAccountState {
    object InitialState : CreateAccountState()
    data class DefaultState(val loading: Boolean = false, val error: String? = null) : CreateAccountState()

    data class SetDateOfBirthState(val date: String) : CreateAccountState()
    data class EnableContinueButtonState(val enabled: Boolean = false) : CreateAccountState()
    data class SetInputErrorState(val input: InputValue, val valid: Boolean) : CreateAccountState()

    data class PrefillState(val user: String? = null) : CreateAccountState()
}
