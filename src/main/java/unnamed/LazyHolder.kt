/*
 * Holds one shared provider, built from an initializer that always returns null.
 */
package unnamed

object LazyHolder {
    object NullLazyInitializer : () -> Any? {
        override fun invoke(): Any? {
            return null
        }
    }

    @JvmField
    val nullLazy = ProviderFactory.create(LazyHolder.NullLazyInitializer)
}
