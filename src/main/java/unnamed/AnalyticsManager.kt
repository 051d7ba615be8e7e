/*
 * Logs analytics events, either from a key with property pairs or from a built AnalyticsEvent.
 */
package unnamed

/**
 * Sends the app's analytics events to an analytics service.
 */
interface AnalyticsManager {

    fun logEvent(key: OnboardingState, vararg properties: Pair<String, Any>)

    fun trackEvent(event: AnalyticsEvent)
}
