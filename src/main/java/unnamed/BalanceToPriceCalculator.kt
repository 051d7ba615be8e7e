/*
 * Converts a balance into a quantity by dividing it by the price of the right-side Ticker, to 15
 * decimals with HALF_EVEN rounding. With no right value the price is 1, so 250 yields
 * Amount(250.000000000000000, 250).
 */
package unnamed

import com.evrofen.android.client.response.Ticker
import java.math.BigDecimal
import java.math.RoundingMode

object BalanceToPriceCalculator : Function2<BigDecimal, Either<*, *>, Amount> {
    override fun invoke(balance: BigDecimal, tickerEither: Either<*, *>): Amount {
        val price = (tickerEither.rightOrNull() as Ticker?)?.price() ?: BigDecimal.ONE
        return Amount(balance.divide(price, 15, RoundingMode.HALF_EVEN), balance)
    }
}
