/*
 * Turns onboarding keys and property pairs into AnalyticsEvent objects and hands each one to an
 * EventLogTask.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AnalyticsTracker(firebase: FirebaseAnalytics) : AnalyticsManager {

  val firebaseAnalytics: FirebaseAnalytics = firebase

  override fun logEvent(key: OnboardingState, vararg properties: Pair<String, Any>) {
    trackEvent(AnalyticsEvent(key, properties.toMap()))
  }

  override fun trackEvent(event: AnalyticsEvent) {
    // The task runs on the io scheduler and nothing waits for it, so callers return at once.
    Single.fromCallable(EventLogTask(event, this))
      .subscribeOn(Schedulers.io())
      .subscribe()
  }
}
