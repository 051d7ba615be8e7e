package unnamed

/**
 * Stateless function object returning the logical negation of its Boolean argument.
 */
object NotLambda : (Boolean) -> Boolean {
    override fun invoke(deposit: Boolean): Boolean {
        return !deposit
    }
}
