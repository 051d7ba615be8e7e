/*
 * Implements string encoding and decoding, plus encoding to a JSON tree, for a format set by a
 * JsonConfiguration and a serializers module. Encoding streams into a JsonOutputBuilder that is
 * released once the text has been taken. Decoding runs the whole string through one lexer and
 * rejects anything after the top-level value.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/**
 * A JSON string format; [Default] is its default instance.
 */
abstract class JsonFormat(
    val configuration: JsonConfiguration,
    override val context: SerializersModule
) : SerialStringFormat {

    val buffer: JsonBuffer = JsonBuffer()

    /**
     * The companion object is itself the default instance, built from JsonConfiguration(0) and the
     * empty module.
     */
    companion object Default : JsonFormat(JsonConfiguration(0), EmptyModule)

    public override fun <T> encodeToString(serializer: EncodeStrategy<T>, value: T): String {
        val result = JsonOutputBuilder()
        try {
            // The encoder gets one empty slot per WriteMode, sized from the enum so the array
            // follows the number of modes.
            StreamingJsonEncoder(result, this, arrayOfNulls<JsonModeEncoder>(WriteMode.values().size)).encodeSerializableValue(
                serializer,
                value
            )
            return result.toString()
        } finally {
            // release sits in finally so the builder is released even when serialization throws.
            // The text must therefore be read before this point.
            result.release()
        }
    }

    public override fun <T> decodeFromString(deserializer: DecodeStrategy<T>, string: String): T {
        val lexer = StringJsonLexer(string)
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor)
        // Decoding starts in OBJ mode and goes through decodePolymorphic, so a polymorphic root
        // type is resolved here.
        val result = input.decodePolymorphic(deserializer)
        // 10 is the end-of-input token
        if (lexer.consumeNextToken() != 10) lexer.fail(lexer.currentPosition, "Expected EOF after parsing, but had ${lexer.source[lexer.currentPosition - 1]} instead")
        return result
    }

    public fun encodeToJsonElement(serializer: KSerializer<Any?>, value: Any?): JsonElement {
        lateinit var result: JsonElement
        // The tree encoder hands the finished element to the callback, which fills the lateinit.
        // If no element is delivered, reading it throws UninitializedPropertyAccessException.
        TreeJsonEncoder(this) { result = it }.encodeSerializableValue(serializer, value)
        return result
    }
}
