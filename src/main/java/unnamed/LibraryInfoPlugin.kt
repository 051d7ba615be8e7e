/*
 * Stamps each event's properties with a library object holding a name and version, built in setup.
 * setup must run first: library is lateinit, and reading it unset throws.
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class LibraryInfoPlugin : AnalyticsPlugin {

    override val type = AnalyticsPlugin.Type.Before

    override lateinit var analytics: AnalyticsClient

    lateinit var library: JsonObject

    override fun setup(analytics: AnalyticsClient) {
        super.setup(analytics)
        library = buildJsonObject {
            put("name", "analytics-kotlin")
            put("version", "1.6.2")
        }
    }

    override fun execute(event: BaseEvent): BaseEvent? {
        val updatedProperties = buildJsonObject {
            putAll(event.properties)
            // Put after the copy, so it replaces any library key the event already had.
            put("library", library)
        }

        event.properties = updatedProperties

        return event
    }

    companion object
}
