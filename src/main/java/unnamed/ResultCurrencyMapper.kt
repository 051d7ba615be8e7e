/*
 * Pairs a successful list with the fixed currency "usd"; a Left is passed on unchanged.
 */
package unnamed

object ResultCurrencyMapper : (Either<Throwable, List<*>>) -> Either<Throwable, Pair<List<*>, String>> {
    override fun invoke(result: Either<Throwable, List<*>>): Either<Throwable, Pair<List<*>, String>> = when (result) {
        is Either.Right -> Either.Right(result.rightValue to "usd")
        is Either.Left -> result
    }
}
