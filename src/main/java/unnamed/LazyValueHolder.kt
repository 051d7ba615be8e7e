/*
 * Declares a composition local whose default comes from LazyValueFactory.
 */
package unnamed

val lazyValue = CompositionLocalKt.localOf(LazyValueFactory)
