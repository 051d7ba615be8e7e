/*
 * Filters a currency-list response by symbol against ValueSourceRepository.excludedCurrencies and
 * keeps the list's order; error responses pass through unchanged.
 */
package unnamed

import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * Leaves out the currencies the app does not offer.
 */
object ExcludedCurrencyMapper :
    (Either<ErrorResponse, List<CryptoCurrency>>) -> Either<ErrorResponse, List<CryptoCurrency>> {
    /**
     * If every symbol is excluded, the result is still a success, with an empty list.
     */
    override fun invoke(response: Either<ErrorResponse, List<CryptoCurrency>>): Either<ErrorResponse, List<CryptoCurrency>> =
        when (response) {
            is Either.Right -> Either.Right(
                response.rightValue.filter { it.symbol !in ValueSourceRepository.excludedCurrencies },
            )
            is Either.Left -> response
        }
}
