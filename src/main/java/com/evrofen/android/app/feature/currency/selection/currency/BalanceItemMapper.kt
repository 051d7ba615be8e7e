/*
 * Casts an item event's payload item to BalanceItem, giving null for any other item type.
 */
package com.evrofen.android.app.feature.currency.selection.currency

import unnamed.BalanceItem
import unnamed.ItemEvent

object BalanceItemMapper : Function1<ItemEvent, BalanceItem?> {
    override fun invoke(it: ItemEvent) =
            it.payload.item as? BalanceItem
}
