/*
 * Walks a JsonObject as twice as many elements as it has keys, taking the key order once so
 * positions stay stable.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Decodes a JsonObject as a map: even indices are the keys, odd indices their values.
private class JsonTreeMapDecoder(json: Json, value: JsonObject) :
    JsonTreeDecoder(json, value, null, null) {

    private val jsonObject: JsonObject = value
    private val keys: List<String> = value.keys.toList()
    private val size: Int = keys.size * 2
    /**
     * Starts at -1 so the first decodeElementIndex returns 0. With two keys it returns 0, 1, 2 and
     * 3, then DECODE_DONE.
     */
    private var index: Int = -1

    override fun elementName(desc: SerialDescriptor, index: Int): String {
        // Each key and its value share a key slot; indices 2 and 3 both map to keys[1].
        val i = index / 2
        return keys[i]
    }

    override fun currentElement(tag: String): JsonElement {
        // A key is returned as a JsonPrimitive of the tag, and a value is looked up by that tag.
        return if (index % 2 == 0) JsonPrimitive(tag) else jsonObject.getValue(tag)
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (index < size - 1) {
            index++
            return index
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun currentElement(): JsonElement = jsonObject

    override fun currentObject(): JsonObject = jsonObject

    override fun endStructure(descriptor: SerialDescriptor) {
    }
}
