package unnamed

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Used in mapper for converting date time string to [DateTime] in the default time zone
 */
class DateTimeDeserializer : StdDeserializer<DateTime>(DateTime::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): DateTime? {
        return try {
            // The instant is kept and only the zone changes. Any parse failure yields null instead
            // of failing the whole deserialization.
            p.valueAsString?.let { DateTime.parse(it)?.withZone(DateTimeZone.getDefault()) }
        } catch (e: Exception) {
            null
        }
    }
}
