/*
 * Lists the states the pair selection screen renders: loading and an optional error, market items,
 * the currency filter's options, and its default choice.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import unnamed.MarketItem

sealed class ViewState {

  data class Default(
      val loading: Boolean = false,
      val error: String? = null
  ) : ViewState()

  data class SetMarketItem(val balances: List<MarketItem> = emptyList()) : ViewState()
  
  data class CurrencyFilter(val currencies: List<String>) : ViewState()

  data class DefaultCurrencyFilter(val currency: String) : ViewState()
}
