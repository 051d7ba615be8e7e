/*
 * Supplies a new, empty ValueHolder of Any? on every call.
 */
package unnamed

object NewHolderLambda : () -> ValueHolder<Any?> {
    override fun invoke() = ValueHolder<Any?>()
}
