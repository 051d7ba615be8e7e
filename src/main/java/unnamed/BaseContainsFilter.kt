/*
 * Matches a market item when its pair's base contains the query, ignoring case.
 */
package unnamed

class BaseContainsFilter(val query: String) : (MarketItem) -> Boolean {
  override fun invoke(it: MarketItem) = it.marketPair.base.contains(query, true)
}
