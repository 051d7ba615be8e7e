/*
 * Each call builds a new state from StateFactory, seeded with SelectionDefaults.none, rather than
 * sharing one cached instance.
 */
package unnamed

internal object DefaultProviderLambda : () -> Any? {
    override fun invoke(): Any? =
        StateFactory.create(SelectionDefaults.none)
}
