/*
 * Adapts the generic map serializer to HashMap: a map descriptor built from the key and value
 * descriptors, an empty hashMapOf as the decode builder, and that builder returned directly as the
 * result.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
internal class HashMapSerializer<K, V>(
    kSerializer: KSerializer<K>,
    vSerializer: KSerializer<V>
): AbstractMapSerializer<K, V, HashMap<K, V>>(kSerializer, vSerializer) {
    override val descriptor: SerialDescriptor =
        MapClassDescriptor(kSerializer.descriptor, vSerializer.descriptor)

    override fun builder(): HashMap<K, V> = hashMapOf()

    /**
     * Each entry counts as two elements, one key and one value, so a map of 3 entries reports 6.
     */
    override fun HashMap<K, V>.builderSize(): Int = size * 2

    override fun Map<K, V>.collectionIterator(): Iterator<Map.Entry<K, V>> = entries.iterator()

    override fun Map<K, V>.collectionSize(): Int = size

    /**
     * The HashMap constructor copies the entries, so filling the builder leaves the source map
     * unchanged.
     */
    override fun Map<K, V>.toBuilder(): HashMap<K, V> = HashMap(this)

    override fun HashMap<K, V>.toResult(): HashMap<K, V> = this
}
