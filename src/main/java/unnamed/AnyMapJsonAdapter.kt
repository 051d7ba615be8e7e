package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implementation of [JsonAdapter] which represents all objects in the JSON terms of Map<String,Any?> for
 * deserialization. On serialization, it will serialize anything which is a registered for Moshi serialization
 */
class AnyMapJsonAdapter(moshi: Moshi) : JsonAdapter<Map<String, Any?>>() {

    private val anyAdapter = moshi.adapter(Any::class.java)
    private val bigDecimalAdapter = moshi.adapter(BigDecimal::class.java)

    /**
     * Custom deserialization to represent JSON numbers as [BigDecimal] instead.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Map<String, Any?>? {
        // LinkedHashMap keeps the keys in the order they appear in the JSON.
        val map = LinkedHashMap<String, Any?>()
        reader.beginObject()
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            try {
                val name = reader.nextName()
                // peekJson reads a copy of the value without consuming it, so the outer reader
                // still sits on the value whether parsing succeeds or fails.
                val peekValue = reader.peekJson()
                if (peekValue.peek() == JsonReader.Token.NUMBER) {
                    map[name] = bigDecimalAdapter.fromJson(peekValue)
                } else {
                    map[name] = anyAdapter.fromJson(peekValue)
                }
            } catch (ede: JsonDataException) {
            }
            // Always skipped here, so an entry dropped by a JsonDataException is passed over and
            // the loop moves on to the next name.
            reader.skipValue()
        }
        reader.endObject()
        return map
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Map<String, Any?>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val serializedValue: Map<String, Any?> = value
            .mapValues {
                // Dates become epoch seconds and enums their names before any adapter sees them.
                when (val v = it.value) {
                    is Date -> TimeUnit.MILLISECONDS.toSeconds(v.time)
                    is Enum<*> -> v.name
                    else -> v
                }
            }
            .toMap() // Copy without change order
        writer.beginObject()
        serializedValue.forEach { entry ->
            // Check if value is serializable, then write it; otherwise skip it
            try {
                // Trial conversion first: if it throws, the name is never written, so the object
                // is not left with a dangling key.
                anyAdapter.toJsonValue(entry.value)
                writer.name(entry.key)
                anyAdapter.toJson(writer, entry.value)
            } catch (npe: Throwable) {
            }
        }
        writer.endObject()
    }

}
