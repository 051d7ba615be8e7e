/*
 * Screen states the presenter emits: the default form with an optional error, submit button
 * enablement, and routing field labels.
 */
package com.evrofen.android.app.feature.bank.verify

import unnamed.BankCountryType

sealed class BankVerifyState {

  data class Default(
    val error: String? = null
  ) : BankVerifyState()

  data class EnableSubmitButton(
    val enabled: Boolean = false
  ) : BankVerifyState()

  data class SetRoutingLabel(
    val type: BankCountryType,
    val hint: String,
    val hintEditor: String
  ) : BankVerifyState()
}
