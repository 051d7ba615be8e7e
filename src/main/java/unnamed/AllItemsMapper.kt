package unnamed

object AllItemsMapper : (Either<*, *>) -> Either<*, *> {
    override fun invoke(input: Either<*, *>): Either<*, *> = when (input) {
        is Either.Right -> Either.Right((input.rightValue as List<*>) to "ALL")
        is Either.Left -> input
    }
}
