/*
 * Tests whether a market item's pair base contains the query, ignoring case, so "bt" matches
 * "BTC".
 */
package com.evrofen.android.app.feature.currency.selection.pair

import unnamed.MarketItem

class BaseContainsQuery(val query: String) : Function1<MarketItem, Boolean> {
  override fun invoke(item: MarketItem): Boolean = item.marketPair.base
      .contains(query, ignoreCase = true)
}
