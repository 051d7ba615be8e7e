/*
 * Function object that returns the logical negation of its Boolean argument.
 */
package unnamed

object BooleanNegator: ((Boolean) -> Boolean) {
    override fun invoke(deposit: Boolean): Boolean {
        return !deposit
    }
}
