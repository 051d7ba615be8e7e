/*
 * A predicate used to find a list row by ticker pair.
 */
package unnamed

import com.evrofen.android.client.response.Ticker

/**
 * Finds the market row that prices its base in USD with the given ticker.
 */
class QuoteTickerMatcher(private val ticker: Ticker) : (AdapterItem) -> Boolean {
    /**
     * A row without a MarketItem, or one without a USD ticker, gives null on the left side, which
     * does not equal a pair that is set.
     */
    override fun invoke(row: AdapterItem): Boolean =
        (row.item as? MarketItem)?.marketPair?.usdTicker?.pair == ticker.pair
}
