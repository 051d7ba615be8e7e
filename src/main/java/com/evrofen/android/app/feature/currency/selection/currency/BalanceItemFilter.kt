/*
 * Passes only item events whose payload item is a BalanceItem, so the following cast always
 * succeeds.
 */
package com.evrofen.android.app.feature.currency.selection.currency

import unnamed.BalanceItem
import unnamed.ItemEvent

object BalanceItemFilter : Function1<ItemEvent, Boolean> {
    override fun invoke(it: ItemEvent) =
            it.payload.item is BalanceItem
}
