/*
 * Tests whether an event's payload item is a MarketItem, matching the cases where
 * CastToMarketItemMapper returns non-null.
 */
package com.evrofen.android.app.feature.main

import unnamed.ItemEvent
import unnamed.MarketItem

internal object IsMarketItemPredicate : (ItemEvent) -> Boolean {
  override fun invoke(it: ItemEvent) = it.payload.item is MarketItem
}
