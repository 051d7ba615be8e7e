/*
 * Connects LinkedHashMap to the shared map serializer base. Decoding fills either a new
 * LinkedHashMap or a copy of an existing map, and the result is returned without conversion, so
 * entries keep the order in which they arrive.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A serializer for the [LinkedHashMap] type.
 */
@PublishedApi
internal class LinkedHashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
) : AbstractMapSerializer<K, V, Map<K, V>, LinkedHashMap<K, V>>(kSerializer, vSerializer) {

    override val descriptor: SerialDescriptor = Zb0(kSerializer.descriptor, vSerializer.descriptor)

    /**
     * Each entry counts as two slots, one for its key and one for its value, so a map with 3
     * entries gives 6.
     */
    override fun builderSize(builder: LinkedHashMap<K, V>): Int = builder.size * 2

    override fun createBuilder(): LinkedHashMap<K, V> = LinkedHashMap()

    override fun builderIterator(collection: Map<K, V>): Iterator<Map.Entry<K, V>> = collection.iterator()

    override fun collectionSize(collection: Map<K, V>): Int = collection.size

    /**
     * The map is copied, so later changes to the builder leave the caller's map unchanged.
     */
    override fun toBuilder(collection: Map<K, V>): LinkedHashMap<K, V> = LinkedHashMap(collection)
    override fun toResult(builder: LinkedHashMap<K, V>): Map<K, V> = builder
}
