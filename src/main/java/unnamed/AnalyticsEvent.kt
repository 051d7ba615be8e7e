package unnamed

/**
 * One analytics event: what happened and its properties.
 */
data class AnalyticsEvent(val key: OnboardingState, val properties: Map<String, Any>)
