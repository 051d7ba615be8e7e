/*
 * Serializes ULong as an inline value that carries its bits as a signed Long, reusing the built-in
 * ULong descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi

@ExperimentalUnsignedTypes
@PublishedApi
internal object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor = ULong.serializer().descriptor
    override fun serialize(encoder: Encoder, value: ULong) {
        // toLong keeps all 64 bits, so values above Long.MAX_VALUE are written as negatives. For
        // example, ULong.MAX_VALUE is written as -1, and toULong in deserialize restores it
        // exactly.
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize(decoder: Decoder): ULong {
        @Suppress("INVISIBLE_MEMBER")
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
