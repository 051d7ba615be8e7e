/*
 * Lets an item event through only when its payload item is a MarketItem.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import unnamed.ItemEvent
import unnamed.MarketItem

object BalanceItemFilter : Function1<ItemEvent, Boolean> {
  override fun invoke(wrapper: ItemEvent): Boolean = wrapper.payload.item is MarketItem
}
