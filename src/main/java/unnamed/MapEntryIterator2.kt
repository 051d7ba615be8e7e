/*
 * Yields map entries from a flat array whose keys and values sit in alternating slots.
 */
package unnamed

internal class MapEntryIterator2<K, V>(@JvmField val parentIterator: EntryIterator<K, V>) : Slot() {

    override fun next(): Any {
        index += 2
        return PersistentMapEntry(parentIterator, array[index - 2] as K, array[index - 1] as V)
    }
}
