/*
 * Pairs a successful list result with the fixed tag "ALL" and leaves the list unchanged; an error
 * result passes through as it is.
 */
package unnamed

import com.evrofen.android.networking.retrofit.ErrorResponse

object AllItemsMapper : (Either<ErrorResponse, List<String>>) -> Either<ErrorResponse, Pair<List<String>, String>> {
    override fun invoke(input: Either<ErrorResponse, List<String>>): Either<ErrorResponse, Pair<List<String>, String>> = when (input) {
        is Either.Right -> Either.Right(input.rightValue to "ALL")
        is Either.Left -> input
    }
}
