/*
 * Maps a result holding a balance list to the balance whose currency equals "usd", and leaves
 * failures untouched.
 */
package unnamed

import com.evrofen.android.client.response.Balance

object UsdBalanceFinder :
    (Either<Throwable, List<Balance>>) -> Either<Throwable, Balance> {
    /**
     * The match is case-sensitive, and first throws when no balance matches, so that case surfaces
     * as an exception rather than as a Left.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        either: Either<Throwable, List<Balance>>
    ): Either<Throwable, Balance> =
        when (either) {
            is Either.Right -> Either.Right(
                either.rightValue.first { balance ->
                    balance.currency == "usd"
                }
            )
            // A failure is passed on as the same instance
            is Either.Left -> either as Either<Throwable, Balance>
        }
}
