/*
 * A failed response passes through as the same Left. A successful one maps each Ticker, in order,
 * to a MarketPair that also holds the ticker of its base against usd, looked up in an index built
 * from the same response. Pairs in correctedCurrencyPairs take their base and quote from that list
 * instead of being split by length.
 */
package unnamed

import com.evrofen.android.client.model.MarketPair
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * Markets from the tickers alone, for a signed-out user. A pair's quote is its last three letters
 * unless the pair is one of the corrected pairs.
 */
class TickerFallbackMapper(private val owner: ValueSourceRepository) :
    (Either<ErrorResponse, List<Ticker>>) -> Either<ErrorResponse, List<MarketPair>> {
    override fun invoke(response: Either<ErrorResponse, List<Ticker>>): Either<ErrorResponse, List<MarketPair>> =
        when (response) {
            is Either.Right -> {
                // The index serves the usd lookups below; when a pair appears twice, the last
                // ticker wins.
                val byPair = response.rightValue.associateBy { it.pair }
                Either.Right(
                    response.rightValue.map { ticker ->
                        val corrected = ValueSourceRepository.correctedCurrencyPairs.firstOrNull { it.pair == ticker.pair }
                        // Without a correction, "btcusd" splits into base "btc" and quote "usd".
                        val base = corrected?.base ?: ticker.pair.dropLast(3)
                        val quote = corrected?.quote ?: ticker.pair.takeLast(3)
                        // For a usd pair the lookup returns the ticker itself, as for btcusd. When
                        // no "<base>usd" ticker exists, the field is null.
                        MarketPair(base, quote, ticker, byPair["${base}usd"])
                    },
                )
            }
            is Either.Left -> response
        }
}
