/*
 * Supplies a ValueHolder that wraps an Option created from null.
 */
package unnamed

object HolderFactoryLambda : () -> ValueHolder<*> {
    override fun invoke() = ValueHolder.of(
        Option.create(null)
    )
}
