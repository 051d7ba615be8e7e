/*
 * Joins the results of two calls into CryptoCurrencyTicker items, one per currency, kept in the
 * currencies' order. Tickers are looked up through a map keyed by pair, so each currency costs one
 * lookup rather than a scan of the ticker list.
 */
package unnamed

import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CryptoCurrencyTicker
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * Each currency with its USD ticker (`<symbol>usd`), null when there is none. Either call failing
 * fails the result.
 */
class TickerZipper :
    (Either<ErrorResponse, List<CryptoCurrency>>, Either<ErrorResponse, List<Ticker>>) -> Either<ErrorResponse, List<CryptoCurrencyTicker>> {
    override fun invoke(
        currencies: Either<ErrorResponse, List<CryptoCurrency>>,
        tickers: Either<ErrorResponse, List<Ticker>>,
    ): Either<ErrorResponse, List<CryptoCurrencyTicker>> = when {
        // Currencies are checked first, so when both calls fail, the currencies' error is the one
        // returned.
        currencies is Either.Left -> currencies
        tickers is Either.Left -> tickers
        else -> {
            // Both casts hold because the Left cases returned above. When a pair appears twice
            // among the tickers, the last one wins.
            val byPair = (tickers as Either.Right).rightValue.associateBy { it.pair }
            Either.Right(
                (currencies as Either.Right).rightValue.map { CryptoCurrencyTicker(it, byPair["${it.symbol}usd"]) },
            )
        }
    }
}
