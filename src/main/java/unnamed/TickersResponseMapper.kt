/*
 * Maps an Either of error or tickers response to an Either of error or ticker list, so it can be
 * used as a plain function in a chain. The else branch throws NoWhenBranchMatchedException if a
 * value is neither Right nor Left.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.client.response.TickersResponse
import kotlin.NoWhenBranchMatchedException

object TickersResponseMapper : (Either<ErrorResponse, TickersResponse>) -> Either<ErrorResponse, List<Ticker>> {
    /**
     * Right is rewrapped around the TickersResponse data, and Left passes through unchanged.
     */
    override fun invoke(it: Either<ErrorResponse, TickersResponse>): Either<ErrorResponse, List<Ticker>> = when (it) {
        is Either.Right -> {
            val data = it.rightValue.data
            Either.Right(data)
        }
        is Either.Left -> it
        else -> throw NoWhenBranchMatchedException()
    }
}
