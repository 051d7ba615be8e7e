/*
 * Serializes and deserializes JsonPrimitive values through a JSON codec. Decoding reads a whole
 * JSON element and rejects anything that is not a primitive. Encoding hands JsonNull to the null
 * serializer and casts every other primitive to JsonLiteral for the literal serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

@PublishedApi
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {

    /**
     * Primitive-kind descriptor with no element descriptors, named after the JsonPrimitive type.
     */
    override val descriptor: SerialDescriptor = SerialDescriptorBuilder.buildSerialDescriptor(
        "kotlinx.serialization.json.JsonPrimitive",
        SerialKinds.Primitive,
        arrayOf<SerialDescriptor>(),
        DescriptorBuilderAction
    )

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val jsonDecoder = JsonCodecs.asJsonDecoder(decoder)
        val element = jsonDecoder.decodeJsonElement()
        // An object or array ends up here and throws, with the element's text and class in the
        // message.
        if (element !is JsonPrimitive) throw JsonExceptions.decodingException(
            element.toString(),
            -1,
            "Unexpected JSON element, expected JsonPrimitive, had " + element::class
        )
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        JsonCodecs.verifyEncoder(encoder)
        if (value is JsonNull) {
            encoder.v(JsonNullSerializer, JsonNull)
        } else {
            encoder.v(JsonLiteralSerializer, value as JsonLiteral)
        }
    }
}
