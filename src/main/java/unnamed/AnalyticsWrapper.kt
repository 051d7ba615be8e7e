/*
 * Turns every event into one Segment track call. logEvent only packs its pairs into an
 * AnalyticsEvent and passes it to trackEvent, so both entry points send events the same way.
 */
package unnamed

import com.segment.analytics.kotlin.core.Analytics
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Sends the app's events to Segment as track events named after the key. Numbers and booleans
 * keep their JSON type, anything else goes as its text.
 */
class AnalyticsWrapper(private val analytics: Analytics) : AnalyticsManager {

    override fun logEvent(key: OnboardingState, vararg properties: Pair<String, Any>) {
        // If two pairs share a name, toMap keeps the later one, so ("a" to 1, "a" to 2) sends a =
        // 2.
        trackEvent(AnalyticsEvent(key, properties.toMap()))
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val properties = event.properties.mapValues { (_, value) ->
            when (value) {
                is Number -> JsonPrimitive(value)
                is Boolean -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
            }
        }
        analytics.track(event.key.name, JsonObject(properties))
    }
}
