/*
 * A predicate that is true when an item's USD ticker pair equals the given ticker's pair. A
 * missing USD ticker compares as null.
 */
package unnamed

import com.evrofen.android.client.response.Ticker

internal class UsdTickerPairMatcher(
    private val ticker: Ticker
) : (MarketItem) -> Boolean {
    override fun invoke(item: MarketItem): Boolean {
        return item.marketPair.usdTicker?.pair == ticker.pair
    }
}
