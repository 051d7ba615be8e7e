/*
 * Default toggles loading and an optional error message; SetCurrencies replaces the displayed
 * currency list.
 */
package com.evrofen.android.app.feature.staking.currency

import unnamed.StakingCurrencyItem

sealed class ViewState {
  data class Default(
    val loading: Boolean = false,
    val error: String? = null
  ) : ViewState()

  data class SetCurrencies(
    val currencies: List<StakingCurrencyItem> = emptyList()
  ) : ViewState()
}
