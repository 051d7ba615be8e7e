/*
 * Case-sensitive ticker predicate: the pair must start with the symbol and end in "usd", so "eth"
 * matches both "ethusd" and "ethgusd".
 */
package unnamed

import com.evrofen.android.client.response.Ticker

class TickerSymbolFilter(
    private val symbol: String
) : (Ticker) -> Boolean {
    override fun invoke(ticker: Ticker): Boolean {
        return ticker.pair.startsWith(symbol) && ticker.pair.endsWith("usd")
    }
}
