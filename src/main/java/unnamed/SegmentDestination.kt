/*
 * Forwards analytics events to a batching EventPipeline under the name "Segment.io". setup must
 * run first: it registers a timeline plugin, builds the pipeline from the client configuration and
 * starts its flush, retry and cleanup coroutines. Each event method encodes the payload to JSON,
 * strips a blank userId and empty traits, announces the JSON through broadcastMessage, queues it
 * on the pipeline and returns the payload as received. update swaps the pipeline's write key when
 * new settings carry one under this plugin's key.
 */
package unnamed

import com.segment.analytics.kotlin.core.AliasEvent
import com.segment.analytics.kotlin.core.GroupEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.plugins.SegmentSettings
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

class SegmentDestination : DestinationPlugin2() {
    /**
     * Assigned only in setup; any event or update call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pipeline: EventPipeline
    private val pluginName = "Segment.io"

    override val settingsKey: String
        get() = pluginName

    override fun setup(analytics: AnalyticsClient) {
        super.setup(analytics)

        val timelinePlugin = TimelinePlugin()
        timelinePlugin.analytics = this.analytics
        timeline.add(timelinePlugin)
        val config = analytics.configuration
        // The configured flush interval is multiplied by 1000 before it reaches the pipeline, so
        // 30 becomes 30000.
        pipeline = EventPipeline(analytics, pluginName, config.writeKey, config.flushAt, config.flushInterval * 1000L, config.apiHost)
        pipeline.enabled = true

        // start the pipeline's background jobs
        val pipelineAnalytics = pipeline.analytics
        // Flush and retry run on the file IO dispatcher and cleanup runs on the network IO
        // dispatcher, all three in the client's analytics scope.
        pipelineAnalytics.analyticsScope.launch(pipelineAnalytics.fileIODispatcher) { flushTask(pipeline) }
        pipelineAnalytics.analyticsScope.launch(pipelineAnalytics.fileIODispatcher) { retryTask(pipeline) }
        pipelineAnalytics.analyticsScope.launch(pipelineAnalytics.networkIODispatcher) { cleanupTask(pipeline) }
    }

    override fun alias(payload: AliasEvent): AliasEvent {
        // drop a blank userId and empty traits before sending
        val r = defaultJson.encodeToJsonElement(payload).jsonObject.filterNot { (key, value) ->
            key == "userId" && value.jsonPrimitive.content.isBlank() || key == "traits" && value == emptyJsonObject
        }
        JsonFormat.DEFAULT.encodeToString(r).let { jsonString ->
            analytics.broadcastMessage("$pluginName running $jsonString")
            pipeline.process(jsonString)
        }

        // Only the pipeline sees the filtered JSON; the caller gets back the payload exactly as it
        // came in.
        return payload
    }

    override fun group(payload: GroupEvent): GroupEvent {
        // Same filter as alias: {"userId":" ","traits":{},"event":"x"} keeps only "event", while a
        // non-blank userId or traits with any key survive.
        val r = defaultJson.encodeToJsonElement(payload).jsonObject.filterNot { (key, value) ->
            key == "userId" && value.jsonPrimitive.content.isBlank() || key == "traits" && value == emptyJsonObject
        }
        JsonFormat.DEFAULT.encodeToString(r).let { jsonString ->
            analytics.broadcastMessage("$pluginName running $jsonString")
            pipeline.process(jsonString)
        }

        return payload
    }

    override fun identify(payload: IdentifyEvent): IdentifyEvent {
        // The encode, filter, broadcast and queue steps are identical across all five event
        // methods, so a change to one should be made to every one.
        val r = defaultJson.encodeToJsonElement(payload).jsonObject.filterNot { (key, value) ->
            key == "userId" && value.jsonPrimitive.content.isBlank() || key == "traits" && value == emptyJsonObject
        }
        JsonFormat.DEFAULT.encodeToString(r).let { jsonString ->
            analytics.broadcastMessage("$pluginName running $jsonString")
            pipeline.process(jsonString)
        }

        return payload
    }

    override fun screen(payload: ScreenEvent): ScreenEvent {
        val r = defaultJson.encodeToJsonElement(payload).jsonObject.filterNot { (key, value) ->
            key == "userId" && value.jsonPrimitive.content.isBlank() || key == "traits" && value == emptyJsonObject
        }
        JsonFormat.DEFAULT.encodeToString(r).let { jsonString ->
            analytics.broadcastMessage("$pluginName running $jsonString")
            pipeline.process(jsonString)
        }
        return payload
    }

    override fun track(payload: TrackEvent): TrackEvent {
        val r = defaultJson.encodeToJsonElement(payload).jsonObject.filterNot { (key, value) ->
            key == "userId" && value.jsonPrimitive.content.isBlank() || key == "traits" && value == emptyJsonObject
        }
        JsonFormat.DEFAULT.encodeToString(r).let { jsonString ->
            analytics.broadcastMessage("$pluginName running $jsonString")
            pipeline.process(jsonString)
        }
        return payload
    }

    // handles updated Segment.io settings
    override fun update(settings: Settings, type: Plugin.UpdateType) {
        super.update(settings, type)

        // settingsKey returns pluginName, so this check and the lookup below read the same entry.
        if (settings.a.containsKey(settingsKey)) {
            val serializer = JsonFormat.DEFAULT.serializersModule.serializer<SegmentSettings>()
            // An entry that is not a JSON object yields null and leaves the write key as it is.
            val segmentSettings: SegmentSettings? = (settings.a[pluginName] as? JsonObject)?.let {
                settingsJson.decodeFromJsonElement(serializer, it)
            }
            segmentSettings?.let {
                // Only a non-null b replaces the write key; otherwise the pipeline keeps the key
                // it was given in setup.
                it.b?.let {
                    pipeline.writeKey = it
                }
            }
        }
    }

}
