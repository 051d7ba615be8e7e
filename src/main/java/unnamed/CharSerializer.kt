/*
 * Serializes a Char as a primitive CHAR value, writing and reading it directly through the encoder
 * and decoder with no conversion.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@PublishedApi
internal object CharSerializer : KSerializer<Char> {
    /**
     * The serial name "kotlin.Char" is how formats identify this descriptor.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Char", PrimitiveKind.CHAR)
    override fun serialize(encoder: Encoder, value: Char) = encoder.encodeChar(value)
    override fun deserialize(decoder: Decoder) = decoder.decodeChar()
}
