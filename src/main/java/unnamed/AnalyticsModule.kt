package unnamed

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin
import dagger.Module
import dagger.Provides
import kotlin.reflect.KClass

@Module
object AnalyticsModule {

    @Provides
    fun provideAnalytics(application: Application): AnalyticsManager {
        val configs = AnalyticsConfigurator(application)
        val writeKey = "YOUR_SEGMENT_WRITE_KEY"
        // Provision fails with IllegalArgumentException when the key is blank.
        require(!writeKey.isBlank()) { "writeKey cannot be blank " }
        val configuration = Configuration(application, DefaultStorageProvider)
        // Settings must be applied before Analytics is built from this configuration.
        configs(configuration)
        val analytics = Analytics(configuration)
        analytics.add(SystemInfoPlugin())
        analytics.add(AndroidLifecyclePlugin())

        // Attach one integration plugin to every plugin container
        val integration = IntegrationPlugin()
        val type = PluginType.DEFAULT
        // One integration instance is shared by every container.
        for (container in analytics.findAll(PluginContainer::class)) {
            container.add(integration, type)
        }

        // Drop every SegmentLogPrinter from the containers' plugin lists
        val removedType: KClass<*> = SegmentLogPrinter::class
        for (container in analytics.findAll(PluginContainer::class)) {
            // LinkedHashMap keeps the original type order; types left with no plugins get no
            // entry.
            val filtered = LinkedHashMap<PluginType, MutableList<EventPlugin>>()
            for ((key, entries) in container.plugins) {
                for (plugin in entries) {
                    // Exact class match, so subclasses of SegmentLogPrinter are kept.
                    if (plugin::class != removedType) {
                        if (filtered[key] == null) {
                            filtered[key] = ArrayList()
                        }
                        filtered[key]?.add(plugin)
                    }
                }
            }
            container.plugins = filtered
        }
        return AnalyticsWrapper(analytics)
    }

    @Provides
    fun provideDefaultTarget(default: DefaultPlugin): Plugin {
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
