package unnamed

/**
 * Mutable map entry that writes value changes back to the builder of its parent iterator.
 */
class PersistentMapEntry<K, V>(
    private val parentIterator: EntryIterator<K, V>,
    key: K,
    value: V
) : MutableMap.MutableEntry<K, V>, ImmutableEntry<K, V>(key, value) {

    private var currentValue: V = value

    override val value: V get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue = this.currentValue

        this.currentValue = newValue
        val iterator = parentIterator.iterator
        val builder = iterator.builder
        // If the key is no longer in the builder, only this entry's local value changes.
        if (builder.containsKey(key)) {
            if (iterator.hasNext) {
                if (!iterator.hasNext) {
                    throw NoSuchElementException()
                }
                // Re-positions the iterator on its current key after the write
                val nodeIterator = iterator.path[iterator.pathLastIndex]
                @Suppress("UNCHECKED_CAST")
                val currentKey = nodeIterator.buffer[nodeIterator.index] as K
                builder[key] = newValue
                // A null key hashes as 0.
                iterator.resetPath(currentKey?.hashCode() ?: 0, builder.node, currentKey, 0)
            } else {
                builder[key] = newValue
            }
            // This resyncs the mod count, so the iterator does not treat this entry's own write as
            // a concurrent change.
            iterator.expectedModCount = builder.modCount
        }

        return oldValue
    }
}
