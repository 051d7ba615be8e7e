/*
 * Returns the event's payload item as a MarketItem, or null for anything else.
 */
package com.evrofen.android.app.feature.main

import unnamed.ItemEvent
import unnamed.MarketItem

internal object CastToMarketItemMapper : (ItemEvent) -> MarketItem? {
  override fun invoke(it: ItemEvent) = it.payload.item as? MarketItem
}
