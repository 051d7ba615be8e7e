/*
 * Applies fixed settings to a Segment Configuration: it sets the given Application and turns on
 * lifecycle-event and deep-link tracking.
 */
package unnamed

import android.app.Application
import com.segment.analytics.kotlin.core.Configuration

class AnalyticsConfigurator(
        private val application: Application
) : (Configuration) -> Unit {

    override fun invoke(conf: Configuration) {
        conf.application = application
        conf.trackApplicationLifecycleEvents = true
        conf.trackDeepLinks = true
    }
}
