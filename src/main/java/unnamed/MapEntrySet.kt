package unnamed

import kotlin.collections.AbstractSet

/**
 * Live entry view of the map; size and iteration read the map directly, so changes appear
 * immediately.
 */
class MapEntrySet<K, V>(val map: HashMapNode<K, V>) :
    AbstractSet<Map.Entry<K, V>>(),
    ObservableSet<Map.Entry<K, V>> {
    override fun contains(element: Map.Entry<K, V>): Boolean {
        val value = map[element.key]
        // A null lookup result may still be a key explicitly mapped to null
        return if (value != null) {
            value == element.value
        } else {
            element.value == null && map.containsKey(element.key)
        }
    }

    override val size: Int
        get() = map.size

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return MapEntryIterator(map.root)
    }
}
