/*
 * Dagger providers that assemble the HTTP stack. provideEnvironment picks the stored environment,
 * provideHttpClient builds the OkHttp client from the auth, debug and logging interceptors, and
 * provideApiService wraps that client in Retrofit at the environment's base URL.
 * provideChartService builds a separate client and Retrofit for the chart host, without the auth
 * interceptor or the environment choice. Both Retrofit instances use the Jackson converter from
 * the injected ObjectMapper and the RxJava Either call adapter.
 */
package unnamed

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.networking.retrofit.rx.RxJavaEitherAdapterFactory
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import dagger.Module
import dagger.Provides
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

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
    fun provideApiService(server: Environment, mapper: ObjectMapper, client: OkHttpClient): Retrofit {
        val builder = Retrofit.Builder()
        // The base URL comes from the injected Environment, which provideEnvironment resolves from
        // user preferences.
        builder.baseUrl(server.httpUrl)
        val factory = RxJavaEitherAdapterFactory()
        builder.addCallAdapterFactory(factory)
        builder.addConverterFactory(JacksonConverterFactory.create(mapper))
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        return builder.build()
    }

    /**
     * Provides chart data server connection.
     */

    @Provides
    fun provideChartService(debug: Interceptor, logging: HttpLoggingInterceptor, mapper: ObjectMapper): Retrofit {
        val builder = Retrofit.Builder()
        // The chart host is always the production one, whatever environment the user picked.
        builder.baseUrl(Environment.PRODUCTION.chartHttpUrl)
        val factory = RxJavaEitherAdapterFactory()
        builder.addCallAdapterFactory(factory)
        builder.addConverterFactory(JacksonConverterFactory.create(mapper))
        // Timeouts match provideHttpClient: 10 s to connect, 30 s for reads and writes.
        val clientBuilder = OkHttpClient().newBuilder()
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(10L, unit)
        clientBuilder.readTimeout(30L, unit)
        clientBuilder.writeTimeout(30L, unit)
        clientBuilder.addInterceptor(logging)
        clientBuilder.addInterceptor(debug)
        builder.client(clientBuilder.build())
        return builder.build()
    }

    /**
     * Provides the debug interceptor used by the http clients.
     */

    @Provides
    fun provideDebugInterceptor(context: Context): Interceptor {
        val builder = ChuckerInterceptor.Builder(context)
        // Captured traffic is kept for one day and, with the false flag, no notification is shown.
        val collector = ChuckerCollector(context, false, RetentionManager.Period.ONE_DAY)
        builder.collector(collector)
        builder.maxContentLength(500000L)
        // Values of the Authorization and Bearer headers are hidden in the captured records.
        builder.redactHeaders(arrayOf("Authorization", "Bearer").toSet())
        builder.alwaysReadResponseBody(true)
        return builder.build()
    }

    /**
     * Provides the [Environment] which the other dependencies should use after the user has set
     * it, if he/she has.
     */

    @Provides
    fun provideEnvironment(preferences: UserPreferences): Environment {
        // Falls back to PRODUCTION when no environment is stored.
        return preferences.environment ?: Environment.PRODUCTION
    }

    /**
     * Supplies an [AuthSessionInterceptor] to the http client.
     */

    @Provides
    fun provideAuthInterceptor(default: AuthSessionInterceptor): HttpInterceptor {
        return default
    }

    /**
     * Provides access log for http traffic.
     */

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        // At level NONE this interceptor logs nothing, so adding it to a client produces no log
        // output until the level changes.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    /**
     * Provides the http client used by the api service.
     */

    @Provides
    fun provideHttpClient(
        logging: HttpLoggingInterceptor,
        debug: Interceptor,
        http: HttpInterceptor,
        environment: Environment
    ): OkHttpClient {
        val clientBuilder = OkHttpClient().newBuilder()
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(10L, unit)
        clientBuilder.readTimeout(30L, unit)
        clientBuilder.writeTimeout(30L, unit)
        // OkHttp runs application interceptors in the order added, so the HttpInterceptor goes
        // first and the later interceptors see the requests it has changed.
        clientBuilder.addInterceptor(http)
        // The debug interceptor is only added for STAGING; other environments get just the auth
        // and logging interceptors.
        if (environment == Environment.STAGING) {
            clientBuilder.addInterceptor(debug)
            clientBuilder.addInterceptor(logging)
        }
        clientBuilder.addInterceptor(logging)
        return clientBuilder.build()
    }
}
