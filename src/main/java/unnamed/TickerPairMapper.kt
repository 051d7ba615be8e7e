/*
 * Narrows a full TickersResponse to one ticker by exact, case-sensitive pair match. A failed
 * response passes through unchanged as Left.
 */
package unnamed

import com.evrofen.android.client.response.Ticker
import com.evrofen.android.client.response.TickersResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * The ticker of [pair] among all tickers; an unknown pair is an error.
 */
class TickerPairMapper(private val pair: String) :
    (Either<ErrorResponse, TickersResponse>) -> Either<ErrorResponse, Ticker> {
    /**
     * The first ticker with an equal pair wins. When none is found, the result is Left with the
     * message "No ticker for <pair>", for example "No ticker for btcusd".
     */
    override fun invoke(response: Either<ErrorResponse, TickersResponse>): Either<ErrorResponse, Ticker> =
        when (response) {
            is Either.Right -> response.rightValue.data.firstOrNull { it.pair == pair }
                ?.let { Either.Right(it) }
                ?: Either.Left(ErrorResponse("No ticker for $pair"))
            is Either.Left -> response
        }
}
