/*
 * Activity lifecycle callback subscribed only to ON_CREATE. It passes the launching intent's
 * extras to push tracking when the module config is enabled.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle

class PushTrackingLifecycleObserver(
    private val moduleConfig: ModuleConfig,
    private val pushTrackingUtil: PushTrackingUtil
) : ActivityLifecycleCallback {
    override val events: List<Lifecycle.Event> = listOf(Lifecycle.Event.ON_CREATE)

    override fun onLifecycleEvent(event: Lifecycle.Event, activity: Activity) {
        when (event) {
            // Activities started without extras are skipped. The enabled flag is read at each
            // event rather than at construction.
            Lifecycle.Event.ON_CREATE -> activity.intent.extras?.let {
                if (moduleConfig.enabled) {
                    pushTrackingUtil.trackPush(it)
                }
            }
            else -> {
            }
        }
    }
}
