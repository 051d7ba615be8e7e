/*
 * Iterates a map builder's keys through eight node key iterators.
 */
package unnamed

internal class SegmentedMap<K, V>(
    builder: MapBuilder<K, V>
) : MapBuilderIterator<K, V, K>(
    builder,
    Array<NodeIterator<K, V, K>>(8) { NodeKeysIterator<K, V>() }
)
