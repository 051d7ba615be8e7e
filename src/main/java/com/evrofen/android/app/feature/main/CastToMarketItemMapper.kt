package com.evrofen.android.app.feature.main

import unnamed.Entry
import unnamed.MarketItem

/**
 * Returns null instead of throwing for any other payload item.
 */
internal object CastToMarketItemMapper : (Entry) -> MarketItem? {
  override fun invoke(it: Entry) = it.payload.item as? MarketItem
}
