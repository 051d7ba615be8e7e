/*
 * A function object that returns a ticker's last field.
 */
package unnamed

import com.evrofen.android.client.response.Ticker

object TickerLastSelector : (Ticker) -> Any? {
    override fun invoke(ticker: Ticker): Any? {
        return ticker.last
    }
}
