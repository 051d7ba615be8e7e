/*
 * Values a balance map in usd twice: at each ticker's last price and at its open price. It returns
 * the last-price total together with the fractional change from the open-price total. usd balances
 * count at face value in both totals.
 */
package unnamed

import io.reactivex.functions.BiFunction
import com.evrofen.android.app.model.PortfolioBalance
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrencyTicker

import java.math.BigDecimal
import java.math.MathContext

class PortfolioCombiner : BiFunction<Collection<CryptoCurrencyTicker>, Map<String, Balance>, PortfolioBalance> {
    override fun apply(
        tickers: Collection<CryptoCurrencyTicker>,
        balances: Map<String, Balance>,
    ): PortfolioBalance {
        // When two tickers share a symbol, associateBy keeps the last one.
        val mappedBalances = tickers.associateBy { it.currency.symbol }
        var totalUsdBalance = BigDecimal.ZERO
        var previousUsdBalance = totalUsdBalance

        balances.values.forEach { balance ->
            if (balance.currency == "usd") {
                totalUsdBalance = totalUsdBalance.add(balance.balance)
                previousUsdBalance = previousUsdBalance.add(balance.balance)
                return@forEach
            }

            // Balances without a matching ticker, or whose ticker has no data, are left out of
            // both totals.
            mappedBalances[balance.currency]
                ?.ticker?.also { ticker ->
                    totalUsdBalance = balance.balance.multiply(ticker.last)
                        .let(totalUsdBalance::add)
                    previousUsdBalance = balance.balance.multiply(ticker.open)
                        .let(previousUsdBalance::add)
                }
        }

        // A zero open-price total yields a change of 0.0 instead of dividing by zero.
        val diff = if (previousUsdBalance.compareTo(BigDecimal.ZERO) == 0) {
            0.0
        } else {
            // The quotient takes 16 digits, rounded half-even. Example: usd 50.00,
            // btc 2 at open 100.00 and last 110.00 gives 270.00 vs 250.00, so 20.00/250.00 = 0.08.
            totalUsdBalance.subtract(previousUsdBalance)
                .divide(previousUsdBalance, MathContext.DECIMAL64)
                .toDouble()
        }

        return PortfolioBalance(
            totalUsdBalance,
            diff,
        )
    }
}
