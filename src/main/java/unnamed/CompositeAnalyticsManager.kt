/*
 * Fan-out analytics manager: each call goes, in order, to both wrapped managers with the same
 * arguments. An exception from the first manager skips the second.
 */
package unnamed

/**
 * Sends every event to both managers, Segment's first.
 */
class CompositeAnalyticsManager(
    private val segment: AnalyticsManager,
    private val google: AnalyticsManager,
) : AnalyticsManager {

    override fun logEvent(key: OnboardingState, vararg properties: Pair<String, Any>) {
        segment.logEvent(key, *properties)
        google.logEvent(key, *properties)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        segment.trackEvent(event)
        google.trackEvent(event)
    }
}
