package unnamed

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.networking.retrofit.rx.RxJavaEitherAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * The [NetworkModule] provides all of the dependencies needed at runtime for a variety of network
 * types and tools.
 */

@Module
object NetworkModule {

    /**
     * Provides the api server connection.
     */

    @Provides
    fun provideApiService(server: Environment, mapper: ObjectMapper, client: cr0): MI0 {
        // The base URL follows the injected environment, while the chart service always uses
        // production.
        val builder = MI0.b()
        builder.b(server.httpUrl)
        val factory = RxJavaEitherAdapterFactory()
        builder.e.add(factory)
        builder.a(d60.c(mapper))
        // Fails with a NullPointerException whose message is "client == null" before the builder
        // takes the client.
        Objects.requireNonNull(client, "client == null")
        builder.b_3 = client
        return builder.c()
    }

    /**
     * Provides chart data server connection.
     */

    @Provides
    fun provideChartService(debug: w40, logging: RZ, mapper: ObjectMapper): MI0 {
        val builder = MI0.b()
        // Chart data always comes from the production chart URL, whatever environment is saved.
        builder.b(Environment.PRODUCTION.chartHttpUrl)
        val factory = RxJavaEitherAdapterFactory()
        builder.e.add(factory)
        builder.a(d60.c(mapper))
        // This builds its own client instead of the injected one, so no HttpInterceptor is added;
        // it uses the same 10, 30 and 30 second timeouts as provideHttpClient.
        val clientBuilder = cr0.a(cr0())
        val unit = TimeUnit.SECONDS
        clientBuilder.b(10L, unit)
        clientBuilder.c(30L, unit)
        clientBuilder.e(30L, unit)
        clientBuilder.a(logging)
        clientBuilder.a(debug)
        builder.b_3 = cr0(clientBuilder)
        return builder.c()
    }

    /**
     * Provides the debug interceptor used by the http clients.
     */

    @Provides
    fun provideCache(context: Context): w40 {
        val builder = Ik.a(context)
        val collector = Gk(context, false, KI0.b.ONE_DAY)
        builder.b = collector
        builder.c = 500000L
        builder.e = arrayOf("Authorization", "Bearer").toSet()
        builder.d = true
        val builderContext = builder.a
        // Ik is built directly from the builder fields; builder.b was just set, so the one-day
        // collector is what gets passed.
        return Ik(
            builderContext,
            builder.b ?: Gk(builderContext, true, KI0.b.ONE_WEEK),
            builder.c,
            Hk(builder),
            builder.d,
            builder.e
        )
    }

    /**
     * Provides the [Environment] which the other dependencies should use after the user has set
     * it, if he/she has.
     */

    @Provides
    fun provideEnvironment(preferences: UserPreferences): Environment {
        // With no saved environment, production is used.
        return preferences.savedEnvironment() ?: Environment.PRODUCTION
    }

    /**
     * Supplies an [AuthSessionInterceptor] to the http client.
     */

    @Provides
    fun provideRequestProvider(default: AuthSessionInterceptor): HttpInterceptor {
        return default
    }

    /**
     * Provides access log for http traffic.
     */

    @Provides
    fun provideLoggingInterceptor(): RZ {
        val logging = RZ(he0())
        // Logging starts at level NONE.
        logging.c = RZ.a.NONE
        return logging
    }

    /**
     * Provides the http client used by the api service.
     */

    @Provides
    fun provideHttpClient(
        logging: RZ,
        debug: w40,
        http: HttpInterceptor,
        environment: Environment
    ): cr0 {
        val clientBuilder = cr0.a(cr0())
        val unit = TimeUnit.SECONDS
        clientBuilder.b(10L, unit)
        clientBuilder.c(30L, unit)
        clientBuilder.e(30L, unit)
        // Interceptors are added in call order, so the HttpInterceptor comes before the debug and
        // logging ones.
        clientBuilder.a(http)
        // Only staging gets the debug interceptor.
        if (environment == Environment.STAGING) {
            clientBuilder.a(debug)
            clientBuilder.a(logging)
        }
        clientBuilder.a(logging)
        return cr0(clientBuilder)
    }
}
