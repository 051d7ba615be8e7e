/*
 * Holds analytics settings with defaults for everything except storageProvider, which callers must
 * always supply.
 */
package unnamed

import com.segment.analytics.kotlin.core.Settings

data class Configuration(
    val writeKey: String = "YOUR_SEGMENT_WRITE_KEY",
    var application: Any? = null,
    val storageProvider: ConnectivitySource,
    val collectDeviceId: Boolean = false,
    var trackApplicationLifecycleEvents: Boolean = false,
    val useLifecycleObserver: Boolean = false,
    var trackDeepLinks: Boolean = false,
    val flushAt: Int = 20,
    val flushInterval: Int = 30,
    val defaultSettings: Settings = Settings(),
    val autoAddSegmentDestination: Boolean = true,
    val apiHost: String = "api.segment.io/v1",
    val cdnHost: String = "cdn-settings.segment.com/v1",
)
