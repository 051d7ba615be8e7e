package unnamed

/**
 * Entry view over a MapBuilder; iteration and removal all go through the shared BuilderIterator.
 */
internal class EntryIterator<K, V>(builder: MapBuilder<K, V>) : MutableIterator<Map.Entry<K, V>> {

    // Eight node iterators, each bound to this iterator, handed to the builder iterator
    val iterator = BuilderIterator<K, V, Map.Entry<K, V>>(
        builder,
        Array<NodeIterator<K, V, Map.Entry<K, V>>>(8) { EntryNodeIterator(this) }
    )

    override fun hasNext(): Boolean = iterator.hasNext
    override fun next(): Map.Entry<K, V> = iterator.next()

    override fun remove() = iterator.remove()
}
