package com.evrofen.android.app.feature.main

import unnamed.Entry
import unnamed.MarketItem

/**
 * Only entries whose payload item is a MarketItem pass.
 */
internal object IsMarketItemPredicate : (Entry) -> Boolean {
  override fun invoke(it: Entry) = it.payload.item is MarketItem
}
