/*
 * Defines the states the currency details presenter sends to its renderer. They cover a default
 * with loading and an optional error message, a numeric error, the balance with its ticker and
 * currency, a batch of transaction items, and whether staking is available.
 */
package com.evrofen.android.app.feature.currency.details

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.Ticker
import unnamed.TransactionItem

sealed class CurrencyDetailsState {

  data class Default(val loading: Boolean = true, val error: String? = null) : CurrencyDetailsState()

  data class Error(val error: Int) : CurrencyDetailsState()

  data class SetBalance(val balance: Balance, val ticker: Ticker?, val currency: CryptoCurrency) : CurrencyDetailsState()

  data class AddTransactions(val transactions: List<TransactionItem>) : CurrencyDetailsState()

  data class CurrencyStakeable(val stakeable: Boolean): CurrencyDetailsState()

}
