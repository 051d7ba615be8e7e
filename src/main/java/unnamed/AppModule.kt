/*
 * Dagger module that tells the app which implementation to use for each interface, mostly by
 * returning the injected implementation unchanged. A few providers build objects themselves: a
 * file-backed queue for push messages, the feature flags, a lockup store, an event bus and a
 * clock. The initializer list collects six managers under the AppManager type in a fixed order.
 * The Application supplies the Context that the file and flag providers depend on.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.Module
import dagger.Provides
import java.io.File

@Module
object AppModule {
    @Provides
    fun provideInitializers(
        webSocket: WebSocketManager,
        user: UserManager,
        market: ExchangeApi,
        connectivity: ConnectivityMonitor,
        postTradeSettlementManager: ExposureProvider,
        customerIOManager: CustomerIOManager,
    ): List<AppManager> {
        // The list keeps this order, user first and web socket last, for any code that walks it.
        // The push registrar is bound to AppManager on its own and is not part of this list.
        return listOf(
            user,
            market,
            customerIOManager,
            postTradeSettlementManager,
            connectivity,
            webSocket
        )
    }

    @Provides fun provideAccountManager(impl: DefaultAccountManager): AccountManager = impl
    @Provides fun provideIdentityManager(impl: IdentityManagerImpl): IdentityManager = impl
    @Provides fun providePushRegistrar(impl: PushRegistrar): AppManager = impl
    @Provides fun provideAuthPreferences(impl: AuthPreferencesStore): AuthPreferences = impl
    @Provides fun providePriceEstimatorManager(impl: PriceEstimator): PriceManager = impl
    @Provides fun provideExchangeApi(impl: ValueSourceRepository): ExchangeApi = impl
    @Provides fun provideForceUpdateSource(impl: ForceUpdateUseCase): ForceUpdateSource = impl
    @Provides fun provideInAppReviewStore(impl: InAppReviewRequester): ReviewRequester = impl
    @Provides fun provideWebSocketManager(impl: SocketSubscriptionManager): WebSocketManager = impl
    @Provides fun provideUserManager(impl: AccountRepository): UserManager = impl
    @Provides fun provideTradeManager(impl: OrderTradeService): TradeManager = impl
    @Provides fun provideBankManager(impl: BankManagerImpl): BankManager = impl
    @Provides fun provideConnectivityMonitor(impl: DefaultConnectivityMonitor): ConnectivityMonitor = impl
    @Provides fun provideCustomerIOManager(impl: DefaultCustomerIOManager): CustomerIOManager = impl
    @Provides fun provideUserPreferences(impl: UserPreferencesImpl): UserPreferences = impl
    @Provides fun provideCollaboratorsRepository(impl: CollaboratorsRepository): CollaboratorManager = impl
    @Provides fun providePostTradeSettlementManager(impl: PostTradeSettlementRepository) : ExposureProvider = impl

    /**
     * Push messages are queued in a file named queue-notification under the app cache directory,
     * and Jackson converts each PushMessage. Android may clear the cache directory when storage
     * runs low, so queued messages can be lost.
     */
    @Provides fun providePushMessageStore(
        context: Context,
        mapper: ObjectMapper
    ): CollectionStore<PushMessage> = FileBackedStore(
        File(context.cacheDir, "queue-notification"),
        JacksonConverter(mapper, PushMessage::class)
    )

    @Provides fun provideMarginStore(impl: MarginRepository): MarginDataSource = impl
    @Provides fun provideCandleStickProvider(impl: CandleStickRepository): ChartManager = impl
    @Provides fun provideStakingRepository(impl: StakingRepository): StakingContract = impl
    @Provides fun provideWithdrawFeeSource(impl: WithdrawFeeRepository): WithdrawFeeSource = impl
    @Provides fun provideLockupStore(impl: DefaultLockupStore): LockupStore = impl
    /**
     * This provider has no scope and no injected implementation, so each injection gets a new
     * CompletedLockupStore.
     */
    @Provides fun provideCompletedLockupStore(): CompletedLockupStore = CompletedLockupStore()
    @Provides fun provideUserRewardStepStore(impl: DefaultUserRewardStepStore): UserRewardStepStore = impl
    @Provides fun provideExperimentProvider(impl: ExperimentCache): ExperimentSource = impl
    /**
     * The Application is returned as the Context, so anything that depends on Context gets a
     * process-wide context rather than one tied to an activity.
     */
    @Provides fun provideContext(application: Application): Context = application
    @Provides fun provideFeatureFlags(context: Context): FeatureFlags = FeatureFlags(context)
    @Provides fun provideImageUriProvider(impl: TempImageUriProvider): ImageUriProvider = impl
    /** One bus for the whole app: the component keeps the instance it first gets. */
    @Provides fun provideEventBus(): EventBus = EventBus()
    /** The wall clock, in milliseconds since the epoch. */
    @Provides fun provideClock(): () -> Long = System::currentTimeMillis
}
