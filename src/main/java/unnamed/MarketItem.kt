/*
 * Read-only prices and volumes for a MarketPair, taken from its ticker. Any missing ticker value
 * becomes zero.
 */
package unnamed

import com.evrofen.android.client.model.MarketPair
import java.math.BigDecimal

data class MarketItem(val marketPair: MarketPair) {
    val openPrice: BigDecimal
        get() = marketPair.ticker?.open ?: BigDecimal.ZERO

    val price: BigDecimal
        get() = marketPair.ticker?.vwap ?: BigDecimal.ZERO

    /**
     * With vwap 2 and a USD vwap of 1.5 this gives 3. A missing usdTicker gives 0.
     */
    val priceInUsd: BigDecimal
        get() = price.multiply(marketPair.usdTicker?.vwap ?: BigDecimal.ZERO)

    val volume: BigDecimal
        get() = marketPair.ticker?.volume ?: BigDecimal.ZERO

    val volumeInUsd: BigDecimal
        get() = volume.multiply(marketPair.usdTicker?.vwap ?: BigDecimal.ZERO)
}
