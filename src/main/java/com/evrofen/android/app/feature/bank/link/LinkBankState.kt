/*
 * States the link-bank screen renders: an optional error, or a token for opening Plaid Link.
 */
package com.evrofen.android.app.feature.bank.link

sealed class LinkBankState {
  data class Default(val error: String? = null) : LinkBankState()

  data class OpenPlaid(val token: String) : LinkBankState()
}
