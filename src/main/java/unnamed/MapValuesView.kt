/*
 * A read-only view of a map's values that asks the map on each call and iterates from its node.
 */
package unnamed

import kotlin.collections.AbstractCollection

class MapValuesView<K, V>(val map: HashMapNode<K, V>) : AbstractCollection<V>() {
  public override operator fun contains(element: V): Boolean = map.containsValue(element)
  public override val size: Int get() = map.size
  override fun iterator(): Iterator<V> = MapValueIterator(map.node)
}
