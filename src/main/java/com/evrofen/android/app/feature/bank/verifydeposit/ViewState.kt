/*
 * SetMessage fills in the account and date text. Default carries optional toast texts and the
 * verify button's enabled flag.
 */
package com.evrofen.android.app.feature.bank.verifydeposit

sealed class ViewState {

  data class SetMessage(
    val account : String,
    val date : String
  ) : ViewState()

  data class Default(
    val error : String? = null,
    val message : String? = null,
    val enabled : Boolean = false
  ) : ViewState()
}
