/*
 * Reads and writes map-like collections as a flat run of alternating key and value elements, using
 * the given key and value serializers. Subclasses supply the descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

abstract class AbstractMapSerializer<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    @JvmField val keySerializer: KSerializer<Key>,
    @JvmField val valueSerializer: KSerializer<Value>
) : l0<Map.Entry<Key, Value>, Collection, Builder>() {
    abstract override val descriptor: SerialDescriptor

    final override fun f(
        decoder: Uo,
        index: Int,
        builder: Builder,
        checkIndex: Boolean
    ) {
        val key = decoder.y(descriptor, index, keySerializer, null)

        // With checkIndex set, the decoder's next index must be exactly one past the key's, so a
        // key at 4 needs its value at 5.
        val vIndex = if (checkIndex) {
            decoder.o(descriptor)
                .also { require(it == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $it" } }
        } else {
            index + 1
        }

        // For a repeated key whose value kind is not Hz0, the earlier value goes to the decoder as
        // its starting value. Otherwise the value is decoded fresh and overwrites.
        builder[key] = if (builder.containsKey(key) && valueSerializer.descriptor.kind !is Hz0)
            decoder.y(descriptor, vIndex, valueSerializer, builder.getValue(key))
        else
            decoder.y(descriptor, vIndex, valueSerializer, null)
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        val size = d(value)
        val descriptor = descriptor
        val wo = encoder.k(descriptor, size)
        val iterator = c(value)
        var i: Int = 0
        // Each entry takes two consecutive indices, key then value, so two entries use 0 to 3.
        while (iterator.hasNext()) {
            val (k, v) = iterator.next()
            wo.y(this.descriptor, i++, keySerializer, k)
            wo.y(this.descriptor, i++, valueSerializer, v)
        }
        wo.c(descriptor)
    }
}
