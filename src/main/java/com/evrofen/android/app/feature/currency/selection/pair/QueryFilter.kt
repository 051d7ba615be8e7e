/*
 * Keeps the market items whose base contains the query, ignoring case. An empty query returns the
 * sequence unchanged.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import unnamed.MarketItem

object QueryFilter : Function2<Sequence<MarketItem>, String, Sequence<MarketItem>> {
  override fun invoke(items: Sequence<MarketItem>, query: String): Sequence<MarketItem> {
    return if (query.isEmpty()) items else items.filter(BaseContainsQuery(query))
  }
}
