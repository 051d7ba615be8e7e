/*
 * Turns a tickers response into its list of tickers while keeping errors, so callers receive
 * either the error or the bare list.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.client.response.TickersResponse

/**
 * Either subtypes other than Left and Right throw NoWhenBranchMatchedException.
 */
object TickersResponseMapper2 : (Either<ErrorResponse, TickersResponse>) -> Either<ErrorResponse, List<Ticker>> {

    /**
     * Right is unwrapped to the response's data.
     * Left passes through unchanged.
     */
    override fun invoke(response: Either<ErrorResponse, TickersResponse>): Either<ErrorResponse, List<Ticker>> = when (response) {
        is Either.Right -> Either.Right(response.rightValue.data)
        is Either.Left -> response
        else -> throw NoWhenBranchMatchedException()
    }
}
