package unnamed

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.TrackEvent

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** Plugin type representing destinations */
abstract class DestinationPlugin2 : Plugin {
    final override val type = PluginType.Destination
    final override lateinit var analytics: AnalyticsClient

    /** Timeline used to process events. */
    val timeline = Timeline()
    /**
     * Stays false until update finds this destination's key in the settings integrations, so
     * events are dropped until then.
     */
    var enabled = false

    override fun setup(analytics: AnalyticsClient) {
        super.setup(analytics)
        timeline.analytics = analytics
    }

    final override fun execute(event: AnalyticsEvent): AnalyticsEvent? {
        // Check if the event disables this destination under its settings key;
        // if the field is missing or not a boolean, default to true and deliver events
        val integrations = event.json
        val isDestinationEnabled =
            (integrations?.get(this.settingsKey()) as? JsonPrimitive)?.booleanOrNull ?: true

        // Both must hold: enabled by settings, and not switched off by the event itself.
        if (!enabled || !isDestinationEnabled) return null

        // For destination plugins, initially process the before & enrichment plugins
        var r = timeline.process(PluginType.Before, event)
        // Order matters: Before, then Enrichment, then the type hook, then After.
        r = timeline.process(PluginType.Enrichment, r)

        // Process destination specific eventType
        r = when (r) {
            is IdentifyEvent -> identify(r)
            is TrackEvent -> track(r)
            is GroupEvent -> group(r)
            is ScreenEvent -> screen(r)
            is AliasEvent -> alias(r)
            // A plugin that dropped the event leaves null, which skips the type hook.
            null -> null
        }

        // Finally process after plugins
        r = timeline.process(PluginType.After, r)

        return r
    }

    /**
     * Hooks return the payload unchanged by default; subclasses override them to alter the event.
     */
    open fun identify(payload: IdentifyEvent): IdentifyEvent {
        return payload
    }

    open fun track(payload: TrackEvent): TrackEvent {
        return payload
    }

    open fun group(payload: GroupEvent): GroupEvent {
        return payload
    }

    open fun screen(payload: ScreenEvent): ScreenEvent {
        return payload
    }

    open fun alias(payload: AliasEvent): AliasEvent {
        return payload
    }

    /**
     * Key of this destination in the settings and in the event's settings object
     */
    abstract fun settingsKey(): String

    /**
     * Enabled follows whether the settings list this key; every plugin in the timeline then
     * receives the same settings.
     */
    override fun update(settings: Settings, type: UpdateType) {
        enabled = settings.integrations.containsKey(this.settingsKey())
        timeline.applyToPlugins { plugin ->
            plugin.update(settings, type)
        }
    }
}
