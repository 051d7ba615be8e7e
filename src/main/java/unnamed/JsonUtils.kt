/*
 * Holds two shared Json formats: one ignores unknown keys, and the other pretty-prints and encodes
 * defaults. It also has helpers that copy every entry of a JsonObject into a builder and write a
 * string field.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

object JsonUtils {
    @JvmField
    val defaultJson: JsonFormat = JsonFactory.create(
        DefaultJsonConfig
    )

    @JvmField
    val prettyJson: JsonFormat = JsonFactory.create(
        PrettyJsonConfig
    )

    @JvmStatic
    fun putAll(
        target: JsonMapBuilder,
        source: JsonObject
    ) {
        source.entries.forEach {
            target.put(it.key, it.value)
        }
    }

    @JvmStatic
    fun putStringOrUndefined(
        target: JsonMapBuilder,
        key: String,
        value: CharSequence?
    ) {
        // Null and empty values both become the literal "undefined".
        if (value.isNullOrEmpty()) {
            JsonBuilderExtensions.putString(target, key, "undefined")
        } else {
            JsonBuilderExtensions.putString(target, key, value.toString())
        }
    }
}
