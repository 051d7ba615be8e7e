/*
 * No-argument callback that calls trigger() on the Identifier it was built with.
 */
package unnamed

class CallbackLambda(private val target: Identifier) : () -> Unit {
    override fun invoke() {
        target.trigger()
    }
}
