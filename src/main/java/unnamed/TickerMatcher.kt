/*
 * Rows that are not MarketItems, or that have no market pair or ticker, never match. Only pair
 * strings are compared, so a newer ticker of the same pair matches the row.
 */
package unnamed

import com.evrofen.android.client.response.Ticker

/**
 * Finds the market row whose own ticker is of the given ticker's pair.
 */
class TickerMatcher(private val ticker: Ticker) : (AdapterItem) -> Boolean {
    override fun invoke(row: AdapterItem): Boolean =
        (row.item as? MarketItem)?.marketPair?.ticker?.pair == ticker.pair
}
