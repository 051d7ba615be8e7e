/*
 * Defines the updates a currency selection screen can receive: loading and an optional error, a
 * list of balances, or a title.
 */
package com.evrofen.android.app.feature.currency.selection.currency

import unnamed.BalanceItem

sealed class ViewUpdate {

    data class Default(
        val loading: Boolean = false,
        val error: String? = null
    ) : ViewUpdate()

    data class SetBalances(val balances: List<BalanceItem> = emptyList()) : ViewUpdate()

    data class SetTitle(val selection: CurrencySelectionActivity.TransferType) : ViewUpdate()
}
