/*
 * Combines a currency-pair response and a ticker list into MarketPair values. If the pairs failed,
 * their error is returned even when the tickers also failed; otherwise a ticker error is returned.
 * Only when both succeed is each pair mapped.
 */
package unnamed

import com.evrofen.android.client.model.MarketPair
import com.evrofen.android.client.response.CurrencyPairResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * Each market of the currency pairs with its ticker and the USD ticker of its base. Either call
 * failing fails the result.
 */
class MarketPairZipper :
    (Either<ErrorResponse, CurrencyPairResponse>, Either<ErrorResponse, List<Ticker>>) -> Either<ErrorResponse, List<MarketPair>> {
    override fun invoke(
        pairs: Either<ErrorResponse, CurrencyPairResponse>,
        tickers: Either<ErrorResponse, List<Ticker>>,
    ): Either<ErrorResponse, List<MarketPair>> = when {
        pairs is Either.Left -> pairs
        tickers is Either.Left -> tickers
        else -> {
            // Tickers are indexed by their pair string, and if two share one, associateBy keeps
            // the last. A missing key yields null, so a MarketPair can lack either ticker. For
            // example, base btc is looked up by the pair's symbol and by "btcusd".
            val byPair = (tickers as Either.Right).rightValue.associateBy { it.pair }
            Either.Right(
                (pairs as Either.Right).rightValue.values.map {
                    MarketPair(it.base, it.quote, byPair[it.symbol], byPair["${it.base}usd"])
                },
            )
        }
    }
}
