/*
 * Base for map entry sets in which contains and remove are final: each checks the element is a
 * Map.Entry, then defers to the subclass hook.
 */
package unnamed

internal abstract class EntrySetBase<E: Map.Entry<K, V>, K, V>: AbstractMutableSet<E>() {
    abstract fun removeEntry(entry: Map.Entry<K, V>): Boolean
    abstract fun containsEntry(e: Map.Entry<K, V>): Boolean

    final override fun contains(element: E): Boolean = element is Map.Entry<*, *> && containsEntry(element)
    final override fun remove(element: E): Boolean = element is Map.Entry<*, *> && removeEntry(element)
}
