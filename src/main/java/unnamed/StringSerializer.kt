/*
 * Serializes Kotlin strings as the STRING primitive kind, passing values straight to the encoder's
 * and decoder's string methods.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Represents standard Kotlin String as [PrimitiveDescriptor].
 */
@PublishedApi
internal object StringSerializer : KSerializer<String> {
  /**
   * The serial name "kotlin.String" identifies this descriptor, and formats see it as the STRING
   * primitive kind.
   */
  override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.String", PrimitiveKind.STRING)
  override fun deserialize(decoder: Decoder): String = decoder.decodeString()
  override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}
