/*
 * Turns one analytics event's properties into a Bundle and logs it. Because it is a Callable, it
 * can be handed to an executor or to Rx.
 */
package unnamed

import android.os.Bundle
import java.util.concurrent.Callable

/**
 * Logs one event to the tracker's Firebase Analytics under the key's name. Whole numbers go in as
 * longs, fractions as doubles, anything else as its text.
 */
class EventLogTask(private val event: AnalyticsEvent, private val tracker: AnalyticsTracker) : Callable<Unit> {

    override fun call() {
        val params = Bundle()
        for ((name, value) in event.properties) {
            // For example a Short 3 is stored as 3L, a Float 1.5f as 1.5, and a Boolean true as
            // the string "true".
            when (value) {
                is Int, is Long, is Short, is Byte -> params.putLong(name, (value as Number).toLong())
                is Float, is Double -> params.putDouble(name, (value as Number).toDouble())
                else -> params.putString(name, value.toString())
            }
        }
        tracker.firebaseAnalytics.logEvent(event.key.name, params)
    }
}
