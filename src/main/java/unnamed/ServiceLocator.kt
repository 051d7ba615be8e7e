/*
 * Resolves the SDK's dependencies: each getter first looks in the inherited registry for an
 * override stored under the type's simple name, and otherwise builds a default. The lazy
 * properties build their value once on first read and keep it. ActivityLifecycleTracker,
 * DefaultKeyValueStore and AccountService are created once under a lock on this object and cached
 * in singletons under a full class name. All other defaults are rebuilt on every call. Because the
 * registry is checked first on each call, an override registered later replaces even a cached
 * singleton.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.util.concurrent.TimeUnit

class ServiceLocator(
  val staticComponent: StaticComponent,
  context: Application,
  val sdkConfig: SdkConfig
) : ServiceRegistry() {
  val context: Context = context

  /**
   * The value is fixed after first use, so a registry entry added later does not change it.
   */
  val timeProvider: TimeProvider by lazy { TimeProviderInitializer(this).invoke() as TimeProvider }

  val retryPolicy: ClientInterceptor by lazy { ClientInterceptorInitializer(this).invoke() as ClientInterceptor }
  val moshiLazy: Moshi by lazy { MoshiInitializer(this).invoke() as Moshi }

  val okHttpBuilderLazy: OkHttpClient by lazy { HttpClientInitializer(this).invoke() as OkHttpClient }

  fun getAnalytics(): DeviceInfoProvider {
    // Without a registry entry, a new anonymous provider is made on each call, so its lazily built
    // DeviceInfo is cached only within that one provider object.
    return registry[DeviceInfoProvider::class.java.simpleName] as? DeviceInfoProvider ?: object : DeviceInfoProvider {
      val lazyCd: DeviceInfo by lazy {
        DefaultDeviceInfo(
          sdkConfig,
          BuildInfo(),
          ApplicationInfo(context),
          sdkConfig.client.version
        )
      }

      override fun get(): DeviceInfo {
        return lazyCd
      }
    }
  }

  fun getCustomerRepository(): ActivityLifecycleTracker {
    return registry[ActivityLifecycleTracker::class.java.simpleName] as? ActivityLifecycleTracker ?: synchronized(
      this
    ) {
      // Created once and shared through the singletons map
      val singletonKey = ActivityLifecycleTracker::class.java.name
      singletons[singletonKey] as? ActivityLifecycleTracker ?: ActivityLifecycleTracker(
        sdkConfig
      ).also { singletons[singletonKey] = it }
    }
  }

  /**
   * Returns a new DefaultDateUtil on each call unless one is registered.
   */
  fun getLitmusTracker(): DateUtil {
    return registry[DateUtil::class.java.simpleName] as? DateUtil
      ?: DefaultDateUtil()
  }

  val httpClient: ApiClient
    get() {
      // A new DefaultApiClient is built on each read, but its repository argument is the cached
      // AccountService.
      return registry[ApiClient::class.java.simpleName] as? ApiClient ?: DefaultApiClient(
        sdkConfig,
        getAnalytics().get(),
        timeProvider,
        getRepository(),
        getLitmusTracker(),
        getDispatchers(),
      )
    }

  val storage: Storage
    get() = registry[Storage::class.java.simpleName] as? Storage ?: staticComponent.storage.value

  fun getKeyValueStore(): KeyValueStore {
    return registry[KeyValueStore::class.java.simpleName] as? KeyValueStore ?: synchronized(this) {
      // The registry is looked up under KeyValueStore's simple name, while the cache key is
      // DefaultKeyValueStore's full name.
      val singletonKey = DefaultKeyValueStore::class.java.name
      singletons[singletonKey] as? DefaultKeyValueStore ?: DefaultKeyValueStore().also {
        singletons[singletonKey] = it
      }
    }
  }

  val errorHandler: JsonAdapter
    get() = registry[JsonAdapter::class.java.simpleName] as? JsonAdapter ?: JsonAdapter(moshiLazy)

  fun getDispatchers(): Logger2 {
    return registry[Logger2::class.java.simpleName] as? Logger2 ?: staticComponent.logger()
  }

  fun getRepository(): AccountRepository {
    // While holding the lock, the AccountService constructor arguments are evaluated first. This
    // runs storage, getJobRunner(), request and errorHandler, so the whole request graph is built
    // once here.
    return registry[AccountRepository::class.java.simpleName] as? AccountRepository ?: synchronized(this) {
      val singletonKey = AccountService::class.java.name
      singletons[singletonKey] as? AccountService ?: AccountService(
        storage,
        getJobRunner(),
        request,
        errorHandler,
        sdkConfig,
        registry[RemoteServiceFactory::class.java.simpleName] as? RemoteServiceFactory ?: DefaultRemoteServiceFactory(
          getDispatchers(),
          storage
        ),
        getDispatchers(),
        getLitmusTracker()
      ).also { singletons[singletonKey] = it }
    }
  }

  val request: RequestHandler
    get() {
      // Each read builds a fresh chain: the request handler wraps a result adapter, which wraps a
      // tracking service made from a remote service and a LitmusChecker.
      return registry[RequestHandler::class.java.simpleName] as? RequestHandler ?: DefaultRequestHandler(
        registry[ApiResultAdapter::class.java.simpleName] as? ApiResultAdapter ?: DefaultApiResultAdapter(
          errorHandler,
          registry[TrackingService::class.java.simpleName] as? TrackingService ?: DefaultTrackingService(
            registry[CustomerIoService::class.java.simpleName] as? CustomerIoService ?: run {
              // A configured URL takes precedence over the region's default host
              val baseUrl = sdkConfig.trackingApiUrl ?: when (sdkConfig.region) {
                // With trackingApiUrl null and region EU, baseUrl becomes the EU host on the next
                // line.
                Region.US -> "https://track-sdk.customer.io/"
                Region.EU -> "https://track-sdk-eu.customer.io/"
              }

              // A registered builder is used as is; otherwise the base client is copied and configured
              val builder = registry[OkHttpClient.Builder::class.java.simpleName] as? OkHttpClient.Builder
                ?: (
                  registry[OkHttpClient.Builder::class.java.simpleName] as? OkHttpClient.Builder
                    ?: OkHttpClient.Builder(okHttpBuilderLazy)
                  ).apply {
                    // These three calls each receive sdkConfig.timeout as milliseconds; a timeout
                    // of 6000 is passed as 6000 ms.
                    b(sdkConfig.timeout, TimeUnit.MILLISECONDS)
                    e(sdkConfig.timeout, TimeUnit.MILLISECONDS)
                    c(sdkConfig.timeout, TimeUnit.MILLISECONDS)
                    // AuthHeaderInterceptor is added before retryPolicy, fixing the order in which
                    // the two are registered.
                    a(
                      AuthHeaderInterceptor(
                        getAnalytics(),
                        sdkConfig
                      )
                    )
                    a(retryPolicy)
                  }
              val client = OkHttpClient(builder)

              // A registered Retrofit replaces the one configured here, including its base URL and
              // call factory.
              val retrofit = registry[Retrofit::class.java.simpleName] as? Retrofit ?: Retrofit.Builder().also {
                it.baseUrl(baseUrl)
                val moshi = moshiLazy
                if (moshi == null) {
                  throw NullPointerException("moshi == null")
                }
                it.addConverterFactory(MoshiConverterFactory(moshi))
                // Requests go through the client built from the configured builder.
                it.callFactory = client
              }.c()

              // Creates an implementation of the service interface from the Retrofit instance.
              retrofit.create(
                CustomerIoService::class.java
              )
            },
            LitmusChecker(
              timeProvider,
              getDispatchers(),
              registry[ImpressionCaptor::class.java.simpleName] as? ImpressionCaptor ?: DefaultImpressionCaptor(),
              errorHandler
            )
          ),
          getDispatchers()
        ),
        getJobRunner(),
        getDispatchers(),
        registry[IdGenerator::class.java.simpleName] as? IdGenerator ?: DefaultIdGenerator(getDispatchers())
      )
    }

  fun getJobRunner(): TaskQueue {
    // Nothing is cached here: each call builds a new PersistentTaskQueue, and a new FileStorage as
    // well unless one is registered.
    return registry[TaskQueue::class.java.simpleName] as? TaskQueue ?: run {
      val fileStorage = registry[FileStorage::class.java.simpleName] as? FileStorage ?: FileStorage(
        sdkConfig,
        context,
        getDispatchers()
      )

      PersistentTaskQueue(
        sdkConfig,
        fileStorage,
        errorHandler,
        getLitmusTracker(),
        getDispatchers(),
      )
    }
  }

  fun getWorkManager(): WorkScheduler {
    // Each call builds a new scheduler, but it shares the cached repository and key-value store.
    return registry[WorkScheduler::class.java.simpleName] as? WorkScheduler
      ?: DefaultWorkScheduler(
        timeProvider,
        getRepository(),
        getDispatchers(),
        getKeyValueStore()
      )
  }
}
