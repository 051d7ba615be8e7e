/*
 * Checks that PortfolioCombiner values balances in USD from the tickers' last prices and measures
 * the change against the open prices.
 */
package unnamed

import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CryptoCurrencyTicker
import com.evrofen.android.client.response.Ticker
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class PortfolioCombinerTest {
    @Test
    fun totalCountsUsdAtOneAndEachCoinAtItsLastPriceAndChangeIsAgainstTheOpen() {
        val tickers = listOf(
            CryptoCurrencyTicker(CryptoCurrency(id = 2, symbol = "btc", name = "Bitcoin"), Ticker(pair = "btcusd", last = BigDecimal("110.00"), open = BigDecimal("100.00"))),
            CryptoCurrencyTicker(CryptoCurrency(id = 3, symbol = "eth", name = "Ether")),
        )
        val balances = listOf(
            Balance("usd", BigDecimal("50.00")),
            Balance("btc", BigDecimal("2")),
            // No price for eth: it adds nothing.
            Balance("eth", BigDecimal("5")),
        ).associateBy { it.currency }

        // Total: 50 USD plus 2 × 110 = 270. At the open the same balances were worth 50 + 2 × 100
        // = 250, so the change is 20 / 250 = 0.08, and it is checked exactly.
        val portfolio = PortfolioCombiner().apply(tickers, balances)

        assertEquals(BigDecimal("270.00"), portfolio.balance)
        assertEquals(0.08, portfolio.percentage, 0.0)
    }
}
