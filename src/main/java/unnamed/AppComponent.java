/*
 * Wires the app's object graph. Each Provider field stands for one binding and is paired with a
 * case index of ProviderFactory.get. That case builds the binding by calling get() on the provider
 * fields of its inputs, then a module method or constructor. Construction runs upward from the
 * Application that ApplicationProvider supplies: through Context, ObjectMapper and the encrypted
 * preference stores, then the OkHttpClient with its interceptors and the two Retrofit instances,
 * to the API clients and the managers and repositories built on them. injectMain hands Main its
 * AppManager list from case 0. Every case except 70 and 71 passes its result through
 * ProvisionChecks.checkProvided before returning it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.evrofen.android.Main;
import com.evrofen.android.client.AccountClient;
import com.evrofen.android.client.AssetClient;
import com.evrofen.android.client.AwsClient;
import com.evrofen.android.client.BankClient;
import com.evrofen.android.client.ChartClient;
import com.evrofen.android.client.CollaboratorsClient;
import com.evrofen.android.client.CurrencyClient;
import com.evrofen.android.client.IdentityClient;
import com.evrofen.android.client.MarginClient;
import com.evrofen.android.client.MarketClient;
import com.evrofen.android.client.MobileClient;
import com.evrofen.android.client.OrderClient;
import com.evrofen.android.client.PlaidClient;
import com.evrofen.android.client.QuoteClient;
import com.evrofen.android.client.StakingClient;
import com.evrofen.android.client.TwoFaClient;
import com.evrofen.android.client.UploadClient;
import com.evrofen.android.client.UserClient;
import com.evrofen.android.client.WithdrawFeeClient;
import com.evrofen.android.client.environment.Environment;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;

/**
 * Overrides newComponent, getModules and injectMain from AppComponentBase. Every Provider field is
 * assigned in the constructor and read later by ProviderFactory.get.
 */
public final class AppComponent extends AppComponentBase {
    /**
     * Same object as this; newComponent passes it to RetainedComponentBuilder.
     */
    public final AppComponent self = this;
    /**
     * Case 5. Read by cases 4, 9, 11, 12, 25, 29, 31, 33, 36, 42, 43, 55, 62 and 63.
     */
    public Provider<Context> contextProvider;
    /**
     * Case 6, built with no inputs. Eleven cases read it (1, 4, 12, 15, 18, 25, 31, 42, 45, 58,
     * 62), so the socket, both Retrofit instances, the email and AWS clients and every preference
     * store take the mapper from this one binding.
     */
    public Provider<ObjectMapper> objectMapperProvider;
    /**
     * Case 4. One of five EncryptedPrefsStore fields, with deviceStoreProvider,
     * settingsStoreProvider, dataRetrofitProvider and orderPreferencesProvider, and each comes
     * from a different PreferencesModule method. Because all five share a type, reading the wrong
     * one still compiles. This one backs UserPreferences (case 3) and NotificationQueue (case 47).
     */
    public Provider<EncryptedPrefsStore> userStoreProvider;
    /**
     * Case 3, the UserPreferences that wraps userStoreProvider. Read by cases 2, 10, 13, 20, 32,
     * 49 and 55, including Environment in case 2.
     */
    public Provider<UserPreferences> storeProvider;
    /**
     * Case 2. Read by the socket (1), OkHttpClient (7), UserManager (13), API Retrofit (15),
     * CustomerIOManager (26), trade manager (40) and AwsClient (58). The chart Retrofit of case 45
     * is built without it.
     */
    public Provider<Environment> environmentProvider;
    /**
     * Case 8, no inputs; passed to cases 7, 18, 45 and 58.
     */
    public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Case 9, built from the Context; passed to the OkHttpClient (7) and the chart Retrofit (45).
     */
    public Provider<Interceptor> debugInterceptorProvider;
    /**
     * Case 12; DeviceInfoProvider in case 11 is the only case here that reads it.
     */
    public Provider<EncryptedPrefsStore> deviceStoreProvider;
    /**
     * Case 11. Read by cases 10, 13, 46 and 59.
     */
    public Provider<DeviceManager> deviceManagerProvider;
    /**
     * Case 10. Read both by the OkHttpClient in case 7 and by UserManager in case 13, so
     * UserManager is handed the same HttpInterceptor binding that the HTTP client is built with.
     */
    public Provider<HttpInterceptor> authInterceptorProvider;
    /**
     * Case 7, built from the logging, debug and auth interceptors plus Environment. Read by the
     * socket (case 1) and the API Retrofit (case 15). EmailApi, AwsClient and the chart Retrofit
     * are built without it.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Case 1; read by case 0 and by the ExchangeApi in case 20.
     */
    public Provider<WebSocketManager> webSocketManagerProvider;
    /**
     * Case 15. Seventeen client cases build on it: 14, 16, 17, 19, 21, 22, 38, 39, 41, 50, 52, 56,
     * 57, 61, 65, 67 and 69.
     */
    public Provider<Retrofit> apiRetrofitProvider;
    /**
     * Case 14. Read by UserManager (13), ExchangeApi (20), ExposureProvider (30) and
     * AccountManager (49).
     */
    public Provider<UserClient> userClientProvider;
    /**
     * Case 16; read by UserManager (13) and ForceUpdateSource (59).
     */
    public Provider<MobileClient> mobileClientProvider;
    public Provider<TwoFaClient> twoFaClientProvider;
    /**
     * Case 18. Like AwsClient (case 58), it is built from the mapper and logging interceptor
     * rather than from a Retrofit field.
     */
    public Provider<EmailApi> emailApiProvider;
    public Provider<AssetClient> assetClientProvider;
    public Provider<MarketClient> marketClientProvider;
    public Provider<CurrencyClient> currencyClientProvider;
    public Provider<EventBus> eventBusProvider;
    /**
     * Holds the ExchangeApi from case 20, a ValueSourceRepository, not an account type;
     * AccountManager lives in accountRepositoryProvider. Read by cases 0, 13, 30 and 40.
     */
    public Provider<ExchangeApi> accountProvider;
    /**
     * Case 25; wrapped by AuthPreferencesStore in case 24.
     */
    public Provider<EncryptedPrefsStore> settingsStoreProvider;
    /**
     * Case 24, the AuthPreferences; read by UserManager (13) and AccountManager (49).
     */
    public Provider<AuthPreferences> settingPreferencesProvider;
    /**
     * Case 26; read directly by case 0 and also by UserManager in case 13.
     */
    public Provider<CustomerIOManager> customerIOManagerProvider;
    public Provider<IntercomManager> intercomManagerProvider;
    /**
     * Case 28, a Function0<Long> from AppModule.provideClock; read only by UserManager in case 13.
     */
    public Provider<Function0<Long>> clockProvider;
    /**
     * Case 13, the UserManager; read by cases 0, 30 and 37.
     */
    public Provider<UserManager> userRepositoryProvider;
    /**
     * Holds the ConnectivityMonitor from case 29, a DefaultConnectivityMonitor over the Context,
     * not a storage type.
     */
    public Provider<ConnectivityMonitor> storageProvider;
    /**
     * Case 30; read by case 0.
     */
    public Provider<ExposureProvider> exposureProviderProvider;
    /**
     * Case 0, the list that injectMain assigns to Main.managers.
     */
    public Provider<List<AppManager>> initializersProvider;
    /**
     * Holds an EncryptedPrefsStore from PreferencesModule.providePermissionPreferences (case 31),
     * not a Retrofit.
     */
    public Provider<EncryptedPrefsStore> dataRetrofitProvider;
    public Provider<FeatureFlags> featureFlagsProvider;
    /**
     * Case 32, built from featureFlagsProvider (case 33) and storeProvider.
     */
    public Provider<ConfigRepository> configRepositoryProvider;
    /**
     * Case 35. One of three AnalyticsManager fields; since all three share a type, any one
     * compiles where another is expected.
     */
    public Provider<AnalyticsManager> segmentAnalyticsProvider;
    public Provider<AnalyticsManager> firebaseAnalyticsProvider;
    /**
     * Holds the composite AnalyticsManager of case 34, which joins segmentAnalyticsProvider (35)
     * and firebaseAnalyticsProvider (36). Cases 37 and 40 read this composite, not either part.
     */
    public Provider<AnalyticsManager> databaseProvider;
    public Provider<BankClient> bankClientProvider;
    public Provider<PlaidClient> plaidClientProvider;
    /**
     * Case 37, built on bankClientProvider (38) and plaidClientProvider (39).
     */
    public Provider<BankManager> bankManagerProvider;
    public Provider<OrderClient> orderClientProvider;
    /**
     * Case 42; read by the trade manager in case 40.
     */
    public Provider<EncryptedPrefsStore> orderPreferencesProvider;
    /**
     * Case 40, a TradeManager built from OrderTradeService.
     */
    public Provider<TradeManager> orderRepositoryProvider;
    /**
     * Second ServiceRetrofit, from case 45. Only ChartClient (case 44) uses it; every other client
     * is built on apiRetrofitProvider (case 15). The two share a type, so mixing them up compiles.
     */
    public Provider<Retrofit> chartRetrofitProvider;
    public Provider<ChartClient> chartClientProvider;
    /**
     * Case 43, the ChartManager at the top of the 43, 44, 45 chain.
     */
    public Provider<ChartManager> chartRepositoryProvider;
    public Provider<ExperimentSource> experimentSourceProvider;
    /**
     * Case 47, a NotificationQueue built on userStoreProvider.
     */
    public Provider<NotificationQueue> notificationProvider;
    /**
     * Case 48, built with no inputs.
     */
    public Provider<PriceManager> priceManagerProvider;
    public Provider<AccountClient> accountClientProvider;
    /**
     * Case 49, the AccountManager; unrelated to accountProvider, which holds the ExchangeApi.
     */
    public Provider<AccountManager> accountRepositoryProvider;
    public Provider<StakingClient> stakingClientProvider;
    /**
     * Case 51, a StakingContract over stakingClientProvider (52).
     */
    public Provider<StakingContract> stakingRepositoryProvider;
    /**
     * Case 54, no inputs; wrapped by settingsRepositoryProvider in case 53.
     */
    public Provider<Settings> settingsProvider;
    public Provider<SettingsRepository> settingsRepositoryProvider;
    public Provider<IdentityClient> identityClientProvider;
    public Provider<UploadClient> uploadClientProvider;
    public Provider<AwsClient> awsClientProvider;
    /**
     * Case 55, built on the identity (56), upload (57) and AWS (58) clients.
     */
    public Provider<IdentityManager> identityManagerProvider;
    /**
     * Case 59, built from mobileClientProvider and deviceManagerProvider.
     */
    public Provider<ForceUpdateSource> forceUpdateSourceProvider;
    public Provider<CollaboratorsClient> collaboratorsClientProvider;
    public Provider<CollaboratorManager> collaboratorsRepositoryProvider;
    /**
     * Case 62, from AppModule rather than PreferencesModule.
     */
    public Provider<CollectionStore<PushMessage>> pushMessageStoreProvider;
    /**
     * Case 63, a TempImageUriProvider over the Context.
     */
    public Provider<ImageUriProvider> imageUriProviderProvider;
    public Provider<QuoteClient> quoteClientProvider;
    /**
     * Case 64 over quoteClientProvider (65); the margin (66, 67) and withdraw fee (68, 69) pairs
     * below follow the same repository-over-client shape.
     */
    public Provider<QuoteRepository> quoteRepositoryProvider;
    public Provider<MarginClient> marginClientProvider;
    public Provider<MarginDataSource> marginRepositoryProvider;
    public Provider<WithdrawFeeClient> withdrawFeeClientProvider;
    public Provider<WithdrawFeeSource> withdrawFeeRepositoryProvider;
    /**
     * The order options' picked indexes: one store for the app, shared by the order screen and the
     * option screens.
     */
    public Provider<SelectedIndexStorage> selectedIndexStorageProvider;
    /**
     * Case 71, built with no inputs.
     */
    public Provider<QrCodeManager> qrCodeManagerProvider;
    
    /**
     * Supplies the Application for cases 5, 13, 26, 27 and 35; each of them passes it to
     * checkProvided before using it.
     */
    public final ApplicationProvider module;
    
    /**
     * Pairs each field with the case index of ProviderFactory.get that builds its binding, for
     * example contextProvider with 5. Each index from 0 to 71 is used once. Adding a binding needs
     * a new field, a create call with an unused index and a matching case.
     */
    public AppComponent(ApplicationProvider module) {
        this.module = module;
        // Fields are assigned with each binding's inputs ahead of it: 5 and 6 come before 4, which
        // comes before 3 and then 2. ProviderFactory.get reads these fields only when it runs, so
        // a get() made before the constructor finishes could find an input field still unset.
        this.contextProvider = ComponentProviders.create(this, 5);
        this.objectMapperProvider = ComponentProviders.create(this, 6);
        this.userStoreProvider = ComponentProviders.create(this, 4);
        this.storeProvider = ComponentProviders.create(this, 3);
        this.environmentProvider = ComponentProviders.create(this, 2);
        this.loggingInterceptorProvider = ComponentProviders.create(this, 8);
        this.debugInterceptorProvider = ComponentProviders.create(this, 9);
        this.deviceStoreProvider = ComponentProviders.create(this, 12);
        this.deviceManagerProvider = ComponentProviders.create(this, 11);
        this.authInterceptorProvider = ComponentProviders.create(this, 10);
        this.okHttpClientProvider = ComponentProviders.create(this, 7);
        this.webSocketManagerProvider = ComponentProviders.create(this, 1);
        this.apiRetrofitProvider = ComponentProviders.create(this, 15);
        this.userClientProvider = ComponentProviders.create(this, 14);
        this.mobileClientProvider = ComponentProviders.create(this, 16);
        this.twoFaClientProvider = ComponentProviders.create(this, 17);
        this.emailApiProvider = ComponentProviders.create(this, 18);
        this.assetClientProvider = ComponentProviders.create(this, 19);
        this.marketClientProvider = ComponentProviders.create(this, 21);
        this.currencyClientProvider = ComponentProviders.create(this, 22);
        this.eventBusProvider = ComponentProviders.create(this, 23);
        this.accountProvider = ComponentProviders.create(this, 20);
        this.settingsStoreProvider = ComponentProviders.create(this, 25);
        this.settingPreferencesProvider = ComponentProviders.create(this, 24);
        this.customerIOManagerProvider = ComponentProviders.create(this, 26);
        this.intercomManagerProvider = ComponentProviders.create(this, 27);
        this.clockProvider = ComponentProviders.create(this, 28);
        this.userRepositoryProvider = ComponentProviders.create(this, 13);
        this.storageProvider = ComponentProviders.create(this, 29);
        this.exposureProviderProvider = ComponentProviders.create(this, 30);
        // Index 0 is assigned only after all six of its inputs (1, 13, 20, 26, 29, 30).
        this.initializersProvider = ComponentProviders.create(this, 0);
        this.dataRetrofitProvider = ComponentProviders.create(this, 31);
        this.featureFlagsProvider = ComponentProviders.create(this, 33);
        this.configRepositoryProvider = ComponentProviders.create(this, 32);
        this.segmentAnalyticsProvider = ComponentProviders.create(this, 35);
        this.firebaseAnalyticsProvider = ComponentProviders.create(this, 36);
        this.databaseProvider = ComponentProviders.create(this, 34);
        this.bankClientProvider = ComponentProviders.create(this, 38);
        this.plaidClientProvider = ComponentProviders.create(this, 39);
        this.bankManagerProvider = ComponentProviders.create(this, 37);
        this.orderClientProvider = ComponentProviders.create(this, 41);
        this.orderPreferencesProvider = ComponentProviders.create(this, 42);
        this.orderRepositoryProvider = ComponentProviders.create(this, 40);
        // Set in input order along the chart chain: 45 feeds 44, which feeds 43.
        this.chartRetrofitProvider = ComponentProviders.create(this, 45);
        this.chartClientProvider = ComponentProviders.create(this, 44);
        this.chartRepositoryProvider = ComponentProviders.create(this, 43);
        this.experimentSourceProvider = ComponentProviders.create(this, 46);
        this.notificationProvider = ComponentProviders.create(this, 47);
        this.priceManagerProvider = ComponentProviders.create(this, 48);
        this.accountClientProvider = ComponentProviders.create(this, 50);
        this.accountRepositoryProvider = ComponentProviders.create(this, 49);
        this.stakingClientProvider = ComponentProviders.create(this, 52);
        this.stakingRepositoryProvider = ComponentProviders.create(this, 51);
        this.settingsProvider = ComponentProviders.create(this, 54);
        this.settingsRepositoryProvider = ComponentProviders.create(this, 53);
        this.identityClientProvider = ComponentProviders.create(this, 56);
        this.uploadClientProvider = ComponentProviders.create(this, 57);
        this.awsClientProvider = ComponentProviders.create(this, 58);
        this.identityManagerProvider = ComponentProviders.create(this, 55);
        this.forceUpdateSourceProvider = ComponentProviders.create(this, 59);
        this.collaboratorsClientProvider = ComponentProviders.create(this, 61);
        this.collaboratorsRepositoryProvider = ComponentProviders.create(this, 60);
        this.pushMessageStoreProvider = ComponentProviders.create(this, 62);
        this.imageUriProviderProvider = ComponentProviders.create(this, 63);
        this.quoteClientProvider = ComponentProviders.create(this, 65);
        this.quoteRepositoryProvider = ComponentProviders.create(this, 64);
        this.marginClientProvider = ComponentProviders.create(this, 67);
        this.marginRepositoryProvider = ComponentProviders.create(this, 66);
        this.withdrawFeeClientProvider = ComponentProviders.create(this, 69);
        this.withdrawFeeRepositoryProvider = ComponentProviders.create(this, 68);
        this.selectedIndexStorageProvider = ComponentProviders.create(this, 70);
        this.qrCodeManagerProvider = ComponentProviders.create(this, 71);
    }
    
    /**
     * Passes self, which is this same component, to the RetainedComponentBuilder.
     */
    @Override
    public final RetainedComponentBuilder newComponent() {
        return new RetainedComponentBuilder(this.self);
    }
    
    /**
     * The set is empty. The modules used in ProviderFactory.get are reached through their INSTANCE
     * fields, and ApplicationProvider is held in the module field.
     */
    @Override
    public final com.google.common.collect.ImmutableSet<Object> getModules() {
        return com.google.common.collect.ImmutableSet.of();
    }
    
    /**
     * Call only after construction, because initializersProvider.get() reads provider fields that
     * the constructor sets.
     */
    @Override
    public final void injectMain(Main main) {
        // This one get() builds, on demand, everything case 0 reaches. That covers the socket
        // manager, UserManager with its sixteen inputs, MarketManager, ConnectivitySource, ExposureProvider
        // and ConnectivityMonitor, plus all of their own inputs.
        main.managers = this.initializersProvider.get();
    }
    
    /**
     * Creates the binding with the given index from this component's providers.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        /**
         * The component whose provider fields every case reads its inputs from.
         */
        public final AppComponent component;
        /**
         * Chooses the case in get(); the values come from the constructor's
         * ComponentProviders.create calls.
         */
        public final int index;
        
        public ProviderFactory(AppComponent component, int index) {
            this.component = component;
            this.index = index;
        }
        
        /**
         * Runs the case for index: it gets each input through the component's Provider fields,
         * builds the binding and returns it cast to T. This method stores nothing. Whether
         * repeated calls share one object depends on the Provider the constructor stored, not on
         * this code.
         */
        @Override
        public final T get() {
            AppComponent component = this.component;
            int index = this.index;
            Object result;
            // No case calls another case directly; each input goes through the Provider field the
            // constructor stored for it.
            switch (index) {
                // Passes six bindings to provideInitializers in this order: socket manager (1),
                // UserManager (13), ExchangeApi (20), ConnectivityMonitor (29), ExposureProvider
                // (30) and CustomerIOManager (26). No input in this chain reaches a case numbered
                // above 30.
                case 0: {
                    WebSocketManager webSocketManager = component.webSocketManagerProvider.get();
                    UserManager userManager = component.userRepositoryProvider.get();
                    ExchangeApi marketManager = component.accountProvider.get();
                    ConnectivityMonitor connectivityMonitor = component.storageProvider.get();
                    ExposureProvider exposureProvider = component.exposureProviderProvider.get();
                    CustomerIOManager customerIOManager = component.customerIOManagerProvider.get();
                    List<AppManager> initializers = AppModule.INSTANCE.provideInitializers(webSocketManager, userManager, marketManager, connectivityMonitor, exposureProvider, customerIOManager);
                    ProvisionChecks.checkProvided(initializers);
                    result = initializers;
                    break;
                }
                // SocketSubscriptionManager is given the same OkHttpClient binding (case 7) as the
                // API Retrofit, so a change to case 7's interceptors also changes the client the
                // socket manager receives. provideWebSocketManager then exposes it as
                // WebSocketManager.
                case 1: {
                    Environment environment = component.environmentProvider.get();
                    OkHttpClient okHttpClient = component.okHttpClientProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    SocketSubscriptionManager subscriptionManager = new SocketSubscriptionManager(environment, okHttpClient, mapper);
                    WebSocketManager webSocketManager = AppModule.INSTANCE.provideWebSocketManager(subscriptionManager);
                    ProvisionChecks.checkProvided(webSocketManager);
                    result = webSocketManager;
                    break;
                }
                // Environment is derived from UserPreferences. Trace: case 2 reads case 3, which
                // wraps the store from case 4, which needs Context (5) and ObjectMapper (6). Every
                // binding that reads environmentProvider therefore depends on that preference
                // chain.
                case 2: {
                    UserPreferences userPreferences = component.storeProvider.get();
                    Environment environment = NetworkModule.INSTANCE.provideEnvironment(userPreferences);
                    ProvisionChecks.checkProvided(environment);
                    result = environment;
                    break;
                }
                // The concrete UserPreferencesImpl is built first and then passed through an
                // AppModule method that returns the interface type stored in the field. Cases 10,
                // 13, 20 and many others use the same shape.
                case 3: {
                    EncryptedPrefsStore store = component.userStoreProvider.get();
                    UserPreferencesImpl preferencesImpl = new UserPreferencesImpl(store);
                    UserPreferences userPreferences = AppModule.INSTANCE.provideUserPreferences(preferencesImpl);
                    ProvisionChecks.checkProvided(userPreferences);
                    result = userPreferences;
                    break;
                }
                // PreferencesModule.provideUserPreferences returns the raw EncryptedPrefsStore,
                // while the AppModule method of the same name in case 3 returns UserPreferences.
                // The two are separate methods on separate modules.
                case 4: {
                    Context context = component.contextProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    EncryptedPrefsStore store = PreferencesModule.INSTANCE.provideUserPreferences(context, mapper);
                    ProvisionChecks.checkProvided(store);
                    result = store;
                    break;
                }
                // The Application comes from the ApplicationProvider given to the constructor and
                // is checked before provideContext turns it into the Context.
                case 5: {
                    Application application = component.module.application();
                    ProvisionChecks.checkProvided(application);
                    Context context = AppModule.INSTANCE.provideContext(application);
                    ProvisionChecks.checkProvided(context);
                    result = context;
                    break;
                }
                case 6: {
                    ObjectMapper mapper = JsonModule.INSTANCE.provideObjectMapper();
                    ProvisionChecks.checkProvided(mapper);
                    result = mapper;
                    break;
                }
                // Inputs are logging (8), debug (9), auth (10) and Environment (2). Case 10 in
                // turn pulls in UserPreferences (3) and DeviceManager (11, over 12), so building
                // the OkHttpClient also builds both the user and device preference stores.
                case 7: {
                    HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                    Interceptor interceptor = component.debugInterceptorProvider.get();
                    HttpInterceptor authInterceptor = component.authInterceptorProvider.get();
                    Environment environment = component.environmentProvider.get();
                    OkHttpClient okHttpClient = NetworkModule.INSTANCE.provideHttpClient(loggingInterceptor, interceptor, authInterceptor, environment);
                    ProvisionChecks.checkProvided(okHttpClient);
                    result = okHttpClient;
                    break;
                }
                case 8: {
                    HttpLoggingInterceptor loggingInterceptor = NetworkModule.INSTANCE.provideLoggingInterceptor();
                    ProvisionChecks.checkProvided(loggingInterceptor);
                    result = loggingInterceptor;
                    break;
                }
                case 9: {
                    Context context = component.contextProvider.get();
                    Interceptor interceptor = NetworkModule.INSTANCE.provideDebugInterceptor(context);
                    ProvisionChecks.checkProvided(interceptor);
                    result = interceptor;
                    break;
                }
                // AuthSessionInterceptor gets UserPreferences and DeviceManager, and
                // provideAuthInterceptor returns it as the HttpInterceptor that cases 7 and 13
                // read.
                case 10: {
                    UserPreferences userPreferences = component.storeProvider.get();
                    DeviceManager deviceManager = component.deviceManagerProvider.get();
                    AuthSessionInterceptor authSessionInterceptor = new AuthSessionInterceptor(userPreferences, deviceManager);
                    HttpInterceptor authInterceptor = NetworkModule.INSTANCE.provideAuthInterceptor(authSessionInterceptor);
                    ProvisionChecks.checkProvided(authInterceptor);
                    result = authInterceptor;
                    break;
                }
                // DeviceInfoProvider is assigned straight to DeviceManager with no module method.
                // It reads the device store (12), not the user store (4).
                case 11: {
                    Context context = component.contextProvider.get();
                    EncryptedPrefsStore store = component.deviceStoreProvider.get();
                    DeviceManager deviceManager = new DeviceInfoProvider(context, store);
                    ProvisionChecks.checkProvided(deviceManager);
                    result = deviceManager;
                    break;
                }
                case 12: {
                    Context context = component.contextProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    EncryptedPrefsStore store = PreferencesModule.INSTANCE.provideDevicePreferences(context, mapper);
                    ProvisionChecks.checkProvided(store);
                    result = store;
                    break;
                }
                // AccountRepository is the UserManager implementation here; AccountManager comes
                // from case 49. The Application is read from module directly rather than through
                // contextProvider. The arguments are positional and the sixteen have distinct
                // types. The ExchangeApi input (20) does not read userRepositoryProvider, so there
                // is no cycle.
                case 13: {
                    Application application = component.module.application();
                    ProvisionChecks.checkProvided(application);
                    UserClient userClient = component.userClientProvider.get();
                    MobileClient mobileClient = component.mobileClientProvider.get();
                    TwoFaClient twoFaClient = component.twoFaClientProvider.get();
                    EmailApi emailApi = component.emailApiProvider.get();
                    AssetClient assetClient = component.assetClientProvider.get();
                    DeviceManager deviceManager = component.deviceManagerProvider.get();
                    ExchangeApi marketManager = component.accountProvider.get();
                    UserPreferences userPreferences = component.storeProvider.get();
                    AuthPreferences settingPreferencesManager = component.settingPreferencesProvider.get();
                    CustomerIOManager customerIOManager = component.customerIOManagerProvider.get();
                    IntercomManager intercomManager = component.intercomManagerProvider.get();
                    EventBus eventBus = component.eventBusProvider.get();
                    HttpInterceptor authInterceptor = component.authInterceptorProvider.get();
                    Environment environment = component.environmentProvider.get();
                    Function0<Long> clock = component.clockProvider.get();
                    AccountRepository userManagerImpl = new AccountRepository(application, userClient, mobileClient, twoFaClient, emailApi, assetClient, deviceManager, marketManager, userPreferences, settingPreferencesManager, customerIOManager, intercomManager, eventBus, authInterceptor,
                            environment, clock);
                    UserManager userManager = AppModule.INSTANCE.provideUserManager(userManagerImpl);
                    ProvisionChecks.checkProvided(userManager);
                    result = userManager;
                    break;
                }
                // Every API client case has this shape: take the Retrofit from case 15, pass it to
                // a ClientModule method and check the result.
                case 14: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    UserClient client = ClientModule.INSTANCE.provideUserClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // Built from Environment, the mapper and case 7's OkHttpClient. Changing any of
                // these three changes the base of all seventeen clients listed at
                // apiRetrofitProvider.
                case 15: {
                    Environment environment = component.environmentProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    OkHttpClient okHttpClient = component.okHttpClientProvider.get();
                    Retrofit service = NetworkModule.INSTANCE.provideApiService(environment, mapper, okHttpClient);
                    ProvisionChecks.checkProvided(service);
                    result = service;
                    break;
                }
                case 16: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    MobileClient client = ClientModule.INSTANCE.provideMobileClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                case 17: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    TwoFaClient client = ClientModule.INSTANCE.provideTwoFaClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // EmailApi gets only the mapper and logging interceptor. It takes no Retrofit
                // field, no Environment and not the OkHttpClient of case 7, so case 7's auth and
                // debug interceptors are not passed to it.
                case 18: {
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                    EmailApi emailApi = ClientModule.INSTANCE.provideEmailApi(mapper, loggingInterceptor);
                    ProvisionChecks.checkProvided(emailApi);
                    result = emailApi;
                    break;
                }
                case 19: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    AssetClient client = ClientModule.INSTANCE.provideAssetClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // The ExchangeApi stored in accountProvider. ValueSourceRepository takes socket
                // (1), market client (21), currency client (22), user client (14), UserPreferences
                // (3) and EventBus (23), in that order. It does not read userRepositoryProvider,
                // which is what lets UserManager (13) take it as an input.
                case 20: {
                    ValueSourceRepository marketManagerImpl = new ValueSourceRepository(component.webSocketManagerProvider.get(), component.marketClientProvider.get(), component.currencyClientProvider.get(), component.userClientProvider.get(), component.storeProvider.get(), component.eventBusProvider.get());
                    ExchangeApi marketManager = AppModule.INSTANCE.provideExchangeApi(marketManagerImpl);
                    ProvisionChecks.checkProvided(marketManager);
                    result = marketManager;
                    break;
                }
                case 21: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    MarketClient client = ClientModule.INSTANCE.provideMarketClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                case 22: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    CurrencyClient client = ClientModule.INSTANCE.provideCurrencyClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                case 23: {
                    // EventBus takes no inputs. Cases 13, 20, 37, 40 and 55 read it through
                    // eventBusProvider.
                    EventBus eventBus = AppModule.INSTANCE.provideEventBus();
                    ProvisionChecks.checkProvided(eventBus);
                    result = eventBus;
                    break;
                }
                // AuthPreferences sits on the settings store from case 25, a different
                // EncryptedPrefsStore from the one under UserPreferences (case 4).
                case 24: {
                    EncryptedPrefsStore store = component.settingsStoreProvider.get();
                    AuthPreferencesStore managerImpl = new AuthPreferencesStore(store);
                    AuthPreferences settingPreferencesManager = AppModule.INSTANCE.provideAuthPreferences(managerImpl);
                    ProvisionChecks.checkProvided(settingPreferencesManager);
                    result = settingPreferencesManager;
                    break;
                }
                case 25: {
                    Context context = component.contextProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    EncryptedPrefsStore store = PreferencesModule.INSTANCE.provideSettingPreferences(context, mapper);
                    ProvisionChecks.checkProvided(store);
                    result = store;
                    break;
                }
                // DefaultCustomerIOManager gets the Application itself, not the Context of case 5,
                // plus Environment. Both case 0 and case 13 read the result.
                case 26: {
                    Environment environment = component.environmentProvider.get();
                    Application application = component.module.application();
                    ProvisionChecks.checkProvided(application);
                    DefaultCustomerIOManager customerIOManagerImpl = new DefaultCustomerIOManager(application, environment);
                    CustomerIOManager customerIOManager = AppModule.INSTANCE.provideCustomerIOManager(customerIOManagerImpl);
                    ProvisionChecks.checkProvided(customerIOManager);
                    result = customerIOManager;
                    break;
                }
                // Only UserManager (13) reads intercomManagerProvider. The mapping method is on
                // AnalyticsModule, not AppModule.
                case 27: {
                    Application application = component.module.application();
                    ProvisionChecks.checkProvided(application);
                    IntercomManagerImpl intercomManagerImpl = new IntercomManagerImpl(application);
                    IntercomManager intercomManager = AnalyticsModule.INSTANCE.provideIntercomManager(intercomManagerImpl);
                    ProvisionChecks.checkProvided(intercomManager);
                    result = intercomManager;
                    break;
                }
                // No inputs; UserManager gets its time values through this Function0<Long>.
                case 28: {
                    Function0<Long> clock = AppModule.INSTANCE.provideClock();
                    ProvisionChecks.checkProvided(clock);
                    result = clock;
                    break;
                }
                case 29: {
                    Context context = component.contextProvider.get();
                    DefaultConnectivityMonitor connectivityMonitorImpl = new DefaultConnectivityMonitor(context);
                    ConnectivityMonitor connectivityMonitor = AppModule.INSTANCE.provideConnectivityMonitor(connectivityMonitorImpl);
                    ProvisionChecks.checkProvided(connectivityMonitor);
                    result = connectivityMonitor;
                    break;
                }
                // Depends on both ExchangeApi (20) and UserManager (13), and 13 itself reads 20.
                // providePostTradeSettlementManager returns the PostTradeSettlementRepository as
                // ExposureProvider.
                case 30: {
                    ExchangeApi marketManager = component.accountProvider.get();
                    UserManager userManager = component.userRepositoryProvider.get();
                    UserClient client = component.userClientProvider.get();
                    PostTradeSettlementRepository exposureProviderImpl = new PostTradeSettlementRepository(marketManager, userManager, client);
                    ExposureProvider exposureProvider = AppModule.INSTANCE.providePostTradeSettlementManager(exposureProviderImpl);
                    ProvisionChecks.checkProvided(exposureProvider);
                    result = exposureProvider;
                    break;
                }
                // Same shape as cases 4, 12, 25 and 42: Context plus mapper passed to a
                // PreferencesModule method. This one calls providePermissionPreferences and is
                // stored in dataRetrofitProvider.
                case 31: {
                    Context context = component.contextProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    EncryptedPrefsStore store = PreferencesModule.INSTANCE.providePermissionPreferences(context, mapper);
                    ProvisionChecks.checkProvided(store);
                    result = store;
                    break;
                }
                // Combines FeatureFlags (case 33, built from the Context) with UserPreferences
                // (3). RepositoryModule, not AppModule, maps the result to ConfigRepository.
                case 32: {
                    FeatureFlags featureFlags = component.featureFlagsProvider.get();
                    UserPreferences userPreferences = component.storeProvider.get();
                    ConfigRepositoryImpl configRepositoryImpl = new ConfigRepositoryImpl(featureFlags, userPreferences);
                    ConfigRepository configRepository = RepositoryModule.INSTANCE.provideConfigRepository(configRepositoryImpl);
                    ProvisionChecks.checkProvided(configRepository);
                    result = configRepository;
                    break;
                }
                case 33: {
                    Context context = component.contextProvider.get();
                    FeatureFlags featureFlags = AppModule.INSTANCE.provideFeatureFlags(context);
                    ProvisionChecks.checkProvided(featureFlags);
                    result = featureFlags;
                    break;
                }
                // Joins the two AnalyticsManager bindings in a fixed order: case 35 first as
                // appAnalytics, case 36 second as localAnalytics. Swapping the two get() calls
                // would still compile, since both have the same type.
                case 34: {
                    AnalyticsManager appAnalytics = component.segmentAnalyticsProvider.get();
                    AnalyticsManager localAnalytics = component.firebaseAnalyticsProvider.get();
                    AnalyticsManager analyticsManager = AnalyticsModule.INSTANCE.provideCompositeManager(appAnalytics, localAnalytics);
                    ProvisionChecks.checkProvided(analyticsManager);
                    result = analyticsManager;
                    break;
                }
                // Takes the Application from module, while case 36 takes the Context.
                case 35: {
                    Application application = component.module.application();
                    ProvisionChecks.checkProvided(application);
                    AnalyticsManager analyticsManager = AnalyticsModule.INSTANCE.provideAnalytics(application);
                    ProvisionChecks.checkProvided(analyticsManager);
                    result = analyticsManager;
                    break;
                }
                case 36: {
                    Context context = component.contextProvider.get();
                    AnalyticsManager analyticsManager = AnalyticsModule.INSTANCE.provideFirebaseManager(context);
                    ProvisionChecks.checkProvided(analyticsManager);
                    result = analyticsManager;
                    break;
                }
                // BankManagerImpl gets BankClient (38), PlaidClient (39), UserManager (13),
                // EventBus and the composite analytics from databaseProvider (34).
                case 37: {
                    BankClient client = component.bankClientProvider.get();
                    PlaidClient plaidClient = component.plaidClientProvider.get();
                    UserManager userManager = component.userRepositoryProvider.get();
                    EventBus eventBus = component.eventBusProvider.get();
                    AnalyticsManager analyticsManager = component.databaseProvider.get();
                    BankManagerImpl bankManagerImpl = new BankManagerImpl(client, plaidClient, userManager, eventBus, analyticsManager);
                    BankManager bankManager = AppModule.INSTANCE.provideBankManager(bankManagerImpl);
                    ProvisionChecks.checkProvided(bankManager);
                    result = bankManager;
                    break;
                }
                case 38: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    BankClient client = ClientModule.INSTANCE.provideBankClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                case 39: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    PlaidClient client = ClientModule.INSTANCE.providePlaidClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // OrderTradeService takes six inputs in this order: Environment, OrderClient (41),
                // EventBus, composite analytics (34), ExchangeApi (20) and the order store (42).
                case 40: {
                    OrderTradeService tradeManagerImpl = new OrderTradeService(component.environmentProvider.get(), component.orderClientProvider.get(), component.eventBusProvider.get(), component.databaseProvider.get(), component.accountProvider.get(), component.orderPreferencesProvider.get());
                    TradeManager tradeManager = AppModule.INSTANCE.provideTradeManager(tradeManagerImpl);
                    ProvisionChecks.checkProvided(tradeManager);
                    result = tradeManager;
                    break;
                }
                case 41: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    OrderClient client = ClientModule.INSTANCE.provideOrderClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                case 42: {
                    Context context = component.contextProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    EncryptedPrefsStore store = PreferencesModule.INSTANCE.provideOrderPreferences(context, mapper);
                    ProvisionChecks.checkProvided(store);
                    result = store;
                    break;
                }
                // CandleStickRepository needs the ChartClient (44), which in turn needs the chart
                // Retrofit (45).
                case 43: {
                    Context context = component.contextProvider.get();
                    ChartClient client = component.chartClientProvider.get();
                    CandleStickRepository chartRepositoryImpl = new CandleStickRepository(context, client);
                    ChartManager chartRepository = AppModule.INSTANCE.provideCandleStickProvider(chartRepositoryImpl);
                    ProvisionChecks.checkProvided(chartRepository);
                    result = chartRepository;
                    break;
                }
                case 44: {
                    // Uses chartRetrofitProvider (case 45), not apiRetrofitProvider. Pointing it at
                    // case 15 would route chart calls through the Environment-based
                    // ServiceRetrofit.
                    Retrofit service = component.chartRetrofitProvider.get();
                    ChartClient client = ClientModule.INSTANCE.provideChartClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // Built only from the debug and logging interceptors and the mapper. It gets
                // neither the auth interceptor nor the OkHttpClient of case 7.
                case 45: {
                    Interceptor interceptor = component.debugInterceptorProvider.get();
                    HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    Retrofit service = NetworkModule.INSTANCE.provideChartService(interceptor, loggingInterceptor, mapper);
                    ProvisionChecks.checkProvided(service);
                    result = service;
                    break;
                }
                // ExperimentCache's only input is DeviceManager, which is case 11 over the device
                // store of case 12.
                case 46: {
                    DeviceManager deviceManager = component.deviceManagerProvider.get();
                    ExperimentCache experimentCache = new ExperimentCache(deviceManager);
                    ExperimentSource experimentSource = AppModule.INSTANCE.provideExperimentProvider(experimentCache);
                    ProvisionChecks.checkProvided(experimentSource);
                    result = experimentSource;
                    break;
                }
                // NotificationQueueImpl is built on userStoreProvider (case 4), the same binding
                // that UserPreferences (case 3) wraps, rather than on a store of its own.
                case 47: {
                    EncryptedPrefsStore store = component.userStoreProvider.get();
                    NotificationQueueImpl queueImpl = new NotificationQueueImpl(store);
                    NotificationQueue notificationQueue = NotificationModule.INSTANCE.provideNotificationQueue(queueImpl);
                    ProvisionChecks.checkProvided(notificationQueue);
                    result = notificationQueue;
                    break;
                }
                // No inputs; the module method maps PriceEstimator to PriceManager.
                case 48: {
                    PriceEstimator calculatorImpl = new PriceEstimator();
                    PriceManager priceCalculator = AppModule.INSTANCE.providePriceEstimatorManager(calculatorImpl);
                    ProvisionChecks.checkProvided(priceCalculator);
                    result = priceCalculator;
                    break;
                }
                // DefaultAccountManager gets AccountClient (50), UserClient (14), UserPreferences
                // (3) and AuthPreferences (24). UserManager also reads every one of these except
                // AccountClient.
                case 49: {
                    AccountClient client = component.accountClientProvider.get();
                    UserClient userClient = component.userClientProvider.get();
                    UserPreferences userPreferences = component.storeProvider.get();
                    AuthPreferences settingPreferencesManager = component.settingPreferencesProvider.get();
                    DefaultAccountManager accountManagerImpl = new DefaultAccountManager(client, userClient, userPreferences, settingPreferencesManager);
                    AccountManager accountManager = AppModule.INSTANCE.provideAccountManager(accountManagerImpl);
                    ProvisionChecks.checkProvided(accountManager);
                    result = accountManager;
                    break;
                }
                case 50: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    AccountClient client = ClientModule.INSTANCE.provideAccountClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // StakingRepository's only input is the staking client from case 52.
                case 51: {
                    StakingRepository stakingManagerImpl = new StakingRepository(component.stakingClientProvider.get());
                    StakingContract stakingManager = AppModule.INSTANCE.provideStakingRepository(stakingManagerImpl);
                    ProvisionChecks.checkProvided(stakingManager);
                    result = stakingManager;
                    break;
                }
                case 52: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    StakingClient client = ClientModule.INSTANCE.provideStakingClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // Settings (case 54) has no inputs. RepositoryModule maps both Settings and this
                // repository.
                case 53: {
                    Settings settings = component.settingsProvider.get();
                    SettingsRepositoryImpl settingsRepositoryImpl = new SettingsRepositoryImpl(settings);
                    SettingsRepository settingsRepository = RepositoryModule.INSTANCE.provideSettingsRepository(settingsRepositoryImpl);
                    ProvisionChecks.checkProvided(settingsRepository);
                    result = settingsRepository;
                    break;
                }
                case 54: {
                    Settings settings = RepositoryModule.INSTANCE.provideSettings();
                    ProvisionChecks.checkProvided(settings);
                    result = settings;
                    break;
                }
                // IdentityManagerImpl takes Context, UserPreferences, identity client (56), upload
                // client (57), EventBus and AwsClient (58), in that order. Cases 56 and 57 use the
                // API Retrofit; 58 does not.
                case 55: {
                    Context context = component.contextProvider.get();
                    UserPreferences userPreferences = component.storeProvider.get();
                    IdentityClient client = component.identityClientProvider.get();
                    UploadClient uploadClient = component.uploadClientProvider.get();
                    EventBus eventBus = component.eventBusProvider.get();
                    AwsClient awsClient = component.awsClientProvider.get();
                    IdentityManagerImpl identityManagerImpl = new IdentityManagerImpl(context, userPreferences, client, uploadClient, eventBus, awsClient);
                    IdentityManager identityManager = AppModule.INSTANCE.provideIdentityManager(identityManagerImpl);
                    ProvisionChecks.checkProvided(identityManager);
                    result = identityManager;
                    break;
                }
                case 56: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    IdentityClient client = ClientModule.INSTANCE.provideIdentityClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                case 57: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    UploadClient client = ClientModule.INSTANCE.provideUploadClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // AwsClient is built from Environment, the mapper and the logging interceptor,
                // with no Retrofit field and not the OkHttpClient of case 7.
                case 58: {
                    Environment environment = component.environmentProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptorProvider.get();
                    AwsClient client = ClientModule.INSTANCE.provideAwsClient(environment, mapper, loggingInterceptor);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // ForceUpdateUseCase combines the mobile client (16) with DeviceManager (11).
                case 59: {
                    MobileClient client = component.mobileClientProvider.get();
                    DeviceManager deviceManager = component.deviceManagerProvider.get();
                    ForceUpdateUseCase forceUpdateUseCase = new ForceUpdateUseCase(client, deviceManager);
                    ForceUpdateSource forceUpdateSource = AppModule.INSTANCE.provideForceUpdateSource(forceUpdateUseCase);
                    ProvisionChecks.checkProvided(forceUpdateSource);
                    result = forceUpdateSource;
                    break;
                }
                case 60: {
                    CollaboratorsClient client = component.collaboratorsClientProvider.get();
                    CollaboratorsRepository collaboratorsRepositoryImpl = new CollaboratorsRepository(client);
                    CollaboratorManager collaboratorsRepository = AppModule.INSTANCE.provideCollaboratorsRepository(collaboratorsRepositoryImpl);
                    ProvisionChecks.checkProvided(collaboratorsRepository);
                    result = collaboratorsRepository;
                    break;
                }
                case 61: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    CollaboratorsClient client = ClientModule.INSTANCE.provideCollaboratorsClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // Takes the same Context and mapper as the preference stores, but comes from
                // AppModule and yields a CollectionStore<PushMessage>, not an EncryptedPrefsStore.
                case 62: {
                    Context context = component.contextProvider.get();
                    ObjectMapper mapper = component.objectMapperProvider.get();
                    CollectionStore<PushMessage> store = AppModule.INSTANCE.providePushMessageStore(context, mapper);
                    ProvisionChecks.checkProvided(store);
                    result = store;
                    break;
                }
                // TempImageUriProvider needs only the Context.
                case 63: {
                    TempImageUriProvider tempImageUriProvider = new TempImageUriProvider(component.contextProvider.get());
                    ImageUriProvider imageUriProvider = AppModule.INSTANCE.provideImageUriProvider(tempImageUriProvider);
                    ProvisionChecks.checkProvided(imageUriProvider);
                    result = imageUriProvider;
                    break;
                }
                // QuoteRepositoryImpl wraps the quote client from case 65, and RepositoryModule
                // maps it.
                case 64: {
                    QuoteClient client = component.quoteClientProvider.get();
                    QuoteRepositoryImpl quoteRepositoryImpl = new QuoteRepositoryImpl(client);
                    QuoteRepository quoteRepository = RepositoryModule.INSTANCE.provideQuoteRepository(quoteRepositoryImpl);
                    ProvisionChecks.checkProvided(quoteRepository);
                    result = quoteRepository;
                    break;
                }
                case 65: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    QuoteClient client = ClientModule.INSTANCE.provideQuoteClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // MarginRepository wraps the margin client from case 67, and provideMarginStore
                // maps it to MarginDataSource.
                case 66: {
                    MarginClient client = component.marginClientProvider.get();
                    MarginRepository marginRepositoryImpl = new MarginRepository(client);
                    MarginDataSource marginRepository = AppModule.INSTANCE.provideMarginStore(marginRepositoryImpl);
                    ProvisionChecks.checkProvided(marginRepository);
                    result = marginRepository;
                    break;
                }
                case 67: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    MarginClient client = ClientModule.INSTANCE.provideMarginClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // WithdrawFeeRepository wraps the client from case 69, exposed as
                // WithdrawFeeSource.
                case 68: {
                    WithdrawFeeClient client = component.withdrawFeeClientProvider.get();
                    WithdrawFeeRepository withdrawFeeRepositoryImpl = new WithdrawFeeRepository(client);
                    WithdrawFeeSource withdrawFeeRepository = AppModule.INSTANCE.provideWithdrawFeeSource(withdrawFeeRepositoryImpl);
                    ProvisionChecks.checkProvided(withdrawFeeRepository);
                    result = withdrawFeeRepository;
                    break;
                }
                case 69: {
                    Retrofit service = component.apiRetrofitProvider.get();
                    WithdrawFeeClient client = ClientModule.INSTANCE.provideWithdrawFeeClient(service);
                    ProvisionChecks.checkProvided(client);
                    result = client;
                    break;
                }
                // Cases 70 and 71 construct the object directly, with no inputs, no module method
                // and no checkProvided call.
                case 70: {
                    result = new SelectedIndexStorage();
                    break;
                }
                case 71: {
                    result = new QrCodeManager();
                    break;
                }
                default:
                // An index outside 0..71 fails only on its first get(), not when the component is
                // built.
                throw new AssertionError(index);
            }
            // Unchecked cast: T is erased, so a field declared with the wrong type for its index
            // fails with ClassCastException where the caller uses the value, not here.
            return (T) result;
        }
    }
}
