package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTracker(firebase: FirebaseAnalytics) : AnalyticsManager {

  val firebaseAnalytics: FirebaseAnalytics = firebase

  /**
   * The varargs become a map, so a repeated key keeps only its last value.
   */
  override fun logEvent(key: OnboardingState, vararg properties: Pair<String, Any>) {
    trackEvent(AnalyticsEvent(key, properties.toMap()))
  }

  override fun trackEvent(event: AnalyticsEvent) {
    eQ0.m(EventLogTask(event, this))
      .s(FL0.b)
      .subscribe()
  }
}
