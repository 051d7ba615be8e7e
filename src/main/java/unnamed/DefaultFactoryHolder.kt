/*
 * Holds a shared ContextKey whose default factory yields EmptyValue.
 */
package unnamed

object DefaultFactoryHolder {
    val DEFAULT_FACTORY = ContextKey<ContextTag> { EmptyValue }
}
