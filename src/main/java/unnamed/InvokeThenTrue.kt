/*
 * Adapts a Unit block into a predicate that runs it, then answers true.
 */
package unnamed

class InvokeThenTrue(val block: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        block()
        return true
    }
}
