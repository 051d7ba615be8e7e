/*
 * Adds the "ALL" entry to the quote list and makes it the default pick; an error passes through.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * The filter list, "ALL" first, with "ALL" chosen.
 */
object CurrencyPairResultMapper :
    (Either<ErrorResponse, List<String>>) -> Either<ErrorResponse, Pair<List<String>, String>> {
    /**
     * E.g. [USD, BTC] becomes ([ALL, USD, BTC], ALL). The input is not checked for an existing
     * "ALL" entry.
     */
    override fun invoke(response: Either<ErrorResponse, List<String>>): Either<ErrorResponse, Pair<List<String>, String>> =
        when (response) {
            is Either.Right -> Either.Right((listOf("ALL") + response.rightValue) to "ALL")
            is Either.Left -> response
        }
}
