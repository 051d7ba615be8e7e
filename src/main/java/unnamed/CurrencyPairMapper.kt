/*
 * Reduces a currency-pair response to its quote currencies and leaves an error untouched.
 */
package unnamed

import com.evrofen.android.client.response.CurrencyPairResponse
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * The quote currencies of the markets, each once, in the order the markets come.
 */
object CurrencyPairMapper : (Either<ErrorResponse, CurrencyPairResponse>) -> Either<ErrorResponse, List<String>> {
    /**
     * distinct keeps first occurrences, so quotes [USD, BTC, USD] become [USD, BTC]. A Left is
     * passed on as the same value.
     */
    override fun invoke(response: Either<ErrorResponse, CurrencyPairResponse>): Either<ErrorResponse, List<String>> =
        when (response) {
            is Either.Right -> Either.Right(response.rightValue.values.map { it.quote }.distinct())
            is Either.Left -> response
        }
}
