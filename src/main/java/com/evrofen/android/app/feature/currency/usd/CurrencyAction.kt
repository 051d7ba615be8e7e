/*
 * Sealed set of actions carrying a balance, a batch of transactions, or a default state.
 */
package com.evrofen.android.app.feature.currency.usd

import com.evrofen.android.client.response.Balance
import unnamed.TransactionItem

sealed class CurrencyAction {
  data class SetBalance(val balance: Balance) : CurrencyAction()
  data class AddTransactions(val transactions: List<TransactionItem>) : CurrencyAction()
  /**
   * With no arguments, Default means loading with no error or message.
   */
  data class Default(val loading: Boolean = true, val error: String? = null, val message: String? = null) :
    CurrencyAction()
}
