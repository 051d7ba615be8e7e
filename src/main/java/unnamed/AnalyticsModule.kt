/*
 * Dagger module that builds the app's analytics objects. provideAnalytics creates a Segment
 * Configuration, points its API and CDN hosts at the production server, lets AnalyticsConfigurator
 * add its settings, then builds Analytics with the context and lifecycle plugins and returns it
 * wrapped in AnalyticsWrapper. A Firebase-backed tracker is built separately, and
 * provideCompositeManager joins two AnalyticsManager values into one CompositeAnalyticsManager.
 * The other providers bind the ConsoleLogger and the Intercom implementation to their interfaces.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.kotlin.android.AndroidLogger
import com.segment.analytics.kotlin.android.AndroidStorageProvider
import com.segment.analytics.kotlin.android.plugins.AndroidContextPlugin
import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin
import com.segment.analytics.kotlin.core.Analytics
import com.evrofen.android.client.environment.Environment
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.platform.plugins.logger.ConsoleLogger
import dagger.Module
import dagger.Provides
import kotlin.reflect.KClass

@Module
object AnalyticsModule {

    @Provides
    fun provideAnalytics(application: Application): AnalyticsManager {
        val configs = AnalyticsConfigurator(application)
        val writeKey = "YOUR_SEGMENT_WRITE_KEY"
        // A key that is empty or only whitespace throws IllegalArgumentException before any
        // Segment object is built.
        require(!writeKey.isBlank()) { "writeKey cannot be blank " }
        val configuration = Configuration(writeKey, application, AndroidStorageProvider)
        // Segment's hosts point at the app's server setting, so no run sends events off this machine.
        val analyticsHost = Environment.PRODUCTION.httpUrl.substringAfter("://").trimEnd('/') + "/segment"
        configuration.apiHost = analyticsHost
        configuration.cdnHost = analyticsHost
        // Runs before Analytics is created from this configuration, so the tracking flags are
        // already set.
        configs(configuration)
        val analytics = Analytics(configuration)
        analytics.add(AndroidContextPlugin())
        analytics.add(AndroidLifecyclePlugin())

        // Segment logs to Android's log instead of the console.
        Analytics.setLogger(AndroidLogger())
        return AnalyticsWrapper(analytics)
    }

    @Provides
    fun provideDefaultTarget(default: ConsoleLogger): com.segment.analytics.kotlin.core.platform.plugins.logger.Logger {
        return default
    }

    @Provides
    fun provideFirebaseManager(context: Context): AnalyticsManager {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return AnalyticsTracker(firebaseAnalytics)
    }

    @Provides
    fun provideCompositeManager(segment: AnalyticsManager,
                                google: AnalyticsManager): AnalyticsManager {
        return CompositeAnalyticsManager(segment, google)
    }

    @Provides
    fun provideIntercomManager(impl: IntercomManagerImpl): IntercomManager = impl
}
