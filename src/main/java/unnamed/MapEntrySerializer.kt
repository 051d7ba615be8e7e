/*
 * Base for serializers of key/value entry types. Subclasses supply the descriptor and convert
 * entries to and from a key and a value. Serialization writes the key as element 0 and the value
 * as element 1 within one structure. Deserialization reads elements in whatever order the decoder
 * reports them, then rebuilds the entry with fromPair.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.PublishedApi

@PublishedApi
internal abstract class MapEntrySerializer<K : Any, V : Any, R : Any>(
    val keySerializer: KSerializer<K>,
    val valueSerializer: KSerializer<V>
) : KSerializer<R> {

    abstract fun getKey(entry: R): K
    abstract fun getValue(entry: R): V
    abstract fun fromPair(key: K, value: V): R

    override fun serialize(encoder: Encoder, value: R) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, keySerializer, getKey(value))
        composite.encodeSerializableElement(descriptor, 1, valueSerializer, getValue(value))
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): R {
        val composite = decoder.beginStructure(descriptor)
        // The result is not used; elements are always read by index.
        composite.decodeSequentially()
        // UNINITIALIZED marks a slot that was never read, so a decoded null is not mistaken for a
        // missing element.
        var key: Any? = UNINITIALIZED
        var value: Any? = UNINITIALIZED
        while (true) {
            // A repeated index overwrites the earlier value, and any index other than 0 or 1 is
            // rejected.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> key = composite.decodeSerializableElement(descriptor, 0, keySerializer, null)
                1 -> value = composite.decodeSerializableElement(descriptor, 1, valueSerializer, null)
                else -> throw SerializationException("Invalid index: $index")
            }
        }
        composite.endStructure(descriptor)
        if (key === UNINITIALIZED) throw SerializationException("Element 'key' is missing")
        if (value === UNINITIALIZED) throw SerializationException("Element 'value' is missing")
        @Suppress("UNCHECKED_CAST")
        return fromPair(key as K, value as V)
    }
}
