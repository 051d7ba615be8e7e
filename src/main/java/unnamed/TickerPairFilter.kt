/*
 * Ticker predicate that matches a ticker's pair against the given pair, ignoring case, so "BTCUSD"
 * matches a ticker whose pair is "btcusd".
 */
package unnamed

import com.evrofen.android.client.response.Ticker

class TickerPairFilter(
    private val pair: String
) : (Ticker) -> Boolean {
    override fun invoke(ticker: Ticker): Boolean {
        return ticker.pair.equals(pair, ignoreCase = true)
    }
}
