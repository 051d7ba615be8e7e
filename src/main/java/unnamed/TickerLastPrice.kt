/*
 * Reads a ticker's last price, which may be null; INSTANCE is a shared, stateless instance.
 */
package unnamed

import com.evrofen.android.client.response.Ticker
import java.math.BigDecimal

class TickerLastPrice : Function1<Ticker, BigDecimal?> {
    override fun invoke(it: Ticker) = it.last

    companion object {
        val INSTANCE = TickerLastPrice()
    }
}
