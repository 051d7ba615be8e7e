/*
 * Returns the logical negation of its argument, for use as a function value.
 */
package unnamed

object NegateBoolean : (Boolean) -> Boolean {

    override fun invoke(deposit: Boolean): Boolean {
        return !deposit
    }
}
