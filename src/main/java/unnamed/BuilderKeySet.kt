/*
 * Presents the keys of a wv0 builder as a mutable set view whose size, lookup, iteration, removal
 * and clear act directly on the builder, while add throws.
 */
package unnamed

class BuilderKeySet<K, V>(val builder: wv0<K, V>) :
    AbstractMutableSet<K>() {

    override val size: Int get() = builder.size

    override operator fun contains(element: K): Boolean = builder.containsKey(element)

    override fun iterator(): MutableIterator<K> = MutableKeysIterator(builder)

    override fun add(element: K): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        builder.clear()
    }

    override fun remove(element: K): Boolean {
        // Checking first lets remove report whether the key was present.
        val containsKey = builder.containsKey(element)
        if (containsKey) builder.remove(element)
        return containsKey
    }
}
