/*
 * Serializes a JsonArray as a plain list of JsonElement values, delegating both directions to the
 * standard list serializer. Its descriptor copies the list descriptor's shape but has its own
 * serial name and always reports the LIST kind, so formats treat the array as an ordinary list.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlin.PublishedApi

@PublishedApi
internal object JsonArraySerializer : KSerializer<JsonArray> {
    override fun serialize(encoder: Encoder, value: JsonArray) {
        // verifyJson runs first in both directions, so its check comes before any element is
        // written or read.
        encoder.verifyJson()
        ListSerializer(JsonElement.serializer()).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonArray {
        decoder.verifyJson()
        // The decoded List is wrapped into a JsonArray so callers get the JSON tree type.
        return JsonArray(ListSerializer(JsonElement.serializer()).deserialize(decoder))
    }

    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    private object JsonArrayDescriptor : SerialDescriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonArray"

        /**
         * Per-element questions such as descriptors, annotations, optionality and name lookups are
         * answered by this list descriptor.
         */
        private val elementDescriptor = ListSerializer(JsonElement.serializer()).descriptor

        override val elementsCount: Int
            get() = elementDescriptor.elementsCount

        override fun getElementAnnotations(index: Int): List<Annotation> {
            return elementDescriptor.getElementAnnotations(index)
        }

        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return elementDescriptor.getElementDescriptor(index)
        }

        /**
         * An element's name is just its position as text; for example, index 3 gives "3".
         */
        override fun getElementName(index: Int): String {
            return index.toString()
        }

        override fun getElementIndex(name: String): Int = elementDescriptor.getElementIndex(name)

        @ExperimentalSerializationApi
        override val isNullable: Boolean
            get() = elementDescriptor.isNullable

        /**
         * Fixed to LIST rather than delegated.
         */
        @ExperimentalSerializationApi
        override val kind: SerialKind
            get() = StructureKind.LIST

        @ExperimentalSerializationApi
        override val annotations: List<Annotation>
            get() = elementDescriptor.annotations

        @ExperimentalSerializationApi
        override fun isElementOptional(index: Int): Boolean {
            return elementDescriptor.isElementOptional(index)
        }

        @ExperimentalSerializationApi
        override val isInline: Boolean
            get() = elementDescriptor.isInline
    }
}
