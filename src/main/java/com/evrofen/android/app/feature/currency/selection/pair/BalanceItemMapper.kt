/*
 * Casts an event's payload item to MarketItem, so it must run after BalanceItemFilter or the cast
 * throws.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import unnamed.ItemEvent
import unnamed.MarketItem

object BalanceItemMapper : Function1<ItemEvent, MarketItem> {
  override fun invoke(wrapper: ItemEvent) = wrapper.payload.item as MarketItem
}
