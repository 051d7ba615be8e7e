/*
 * Forwards Android activity lifecycle callbacks to listeners registered per Lifecycle event, and
 * records a screen view each time an activity starts. Each platform callback maps to one event and
 * calls dispatchEvent. onActivityStarted continues only when config.enabled is true. It then lets
 * a ScreenNamed activity report itself, or sends the shared Tracker a name taken from the manifest
 * label or the class name.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_ANY
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP

class ActivityLifecycleTracker constructor(
    private val config: SdkConfig
) : Application.ActivityLifecycleCallbacks {

    /**
     * The Tracker comes from LazyTrackerFactory only on the first enabled activity start, so
     * nothing is fetched while tracking is off.
     */
    private val lazyFactory: Lazy<Tracker> = lazy(LazyTrackerFactory)

    private val listeners = mutableMapOf<Lifecycle.Event, List<ActivityLifecycleCallback>>()

    /** Dispatches an event to the listeners registered for it and for [ON_ANY]. */
    private fun dispatchEvent(event: Lifecycle.Event, activity: Activity, bundle: Bundle?) {
        // Listeners for the specific event run before the ON_ANY ones, and a missing key adds an
        // empty list, so an event with no listeners does nothing; the bundle is not passed on.
        val combinedCallbacks = listOf(
            listeners[event] ?: emptyList(),
            listeners[ON_ANY] ?: emptyList(),
        ).flatten()
        combinedCallbacks.forEach { it.onLifecycleEvent(event, activity) }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        dispatchEvent(ON_CREATE, activity, bundle)
    }

    override fun onActivityDestroyed(activity: Activity) {
        dispatchEvent(ON_DESTROY, activity, null)
    }

    override fun onActivityPaused(activity: Activity) {
        dispatchEvent(ON_PAUSE, activity, null)
    }

    override fun onActivityResumed(activity: Activity) {
        dispatchEvent(ON_RESUME, activity, null)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        dispatchEvent(ON_START, activity, null)
        // Listeners are still notified when tracking is disabled; only the screen tracking below
        // is skipped.
        if (!config.enabled) return

        val tracker = lazyFactory.value
        val properties = emptyMap<String, String>()

        val pm = activity.packageManager
        // Any exception thrown in this block, such as PackageManager.NameNotFoundException from
        // getActivityInfo, is swallowed, so tracking cannot interrupt the activity start.
        try {
            val name = when (activity) {
                is ScreenNamed -> {
                    // A null name makes the tracker call below be skipped, so the screen is
                    // reported only once.
                    activity.reportScreen()
                    null
                }
                else -> {
                    // An empty manifest label falls back to the class's simple name passed through
                    // removeActivitySuffix.
                    val activityInfo = pm.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)

                    // Use the title of the Activity from the manifest.
                    activityInfo.loadLabel(pm).toString().ifEmpty {
                        // Otherwise fall back to the Activity class name.
                        removeActivitySuffix(activity::class.java.simpleName)
                    }
                }
            }
            if (name != null) {
                tracker.analytics.screenTracker().trackScreen(name, properties)
            }
        } catch (e: Exception) {
            // Screen tracking failures are ignored.
        }
    }

    override fun onActivityStopped(activity: Activity) {
        dispatchEvent(ON_STOP, activity, null)
    }
}
