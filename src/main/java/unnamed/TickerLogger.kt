/*
 * Writes one log line per tickers response: the ticker count on success, or the ErrorResponse's
 * error on failure. Nothing else is done with the response.
 */
package unnamed

import com.evrofen.android.client.response.TickersResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

object TickerLogger : (Either<ErrorResponse, TickersResponse>) -> Unit {
    override fun invoke(response: Either<ErrorResponse, TickersResponse>) {
        when (response) {
            is Either.Right -> Logger.log("Tickers loaded=${response.rightValue.data.size}")
            is Either.Left -> Logger.log("Tickers not loaded: ${response.leftValue.error}")
        }
    }
}
