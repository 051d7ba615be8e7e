package unnamed

/**
 * Lambda that always returns the given flag.
 */
class ReturnBooleanLambda(
    val value: Boolean,
) : () -> Boolean {
    /**
     * Returns the flag captured at construction, on every call.
     */
    override fun invoke(): Boolean = value
}
