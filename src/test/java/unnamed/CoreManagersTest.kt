package unnamed

import android.app.Application
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.PostTradeSettleResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.stub.server.ApiServer
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The managers Main starts, built from the app's modules against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreManagersTest {
    private var now = System.currentTimeMillis()
    private val server = ApiServer { now }.start()

    private lateinit var userPreferences: UserPreferences
    private lateinit var webSocket: WebSocketManager
    private lateinit var market: ValueSourceRepository
    private lateinit var user: AccountRepository
    private lateinit var exposure: PostTradeSettlementRepository

    @Before
    fun setUp() {
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        server.setCurrency(CryptoCurrency(id = 1, symbol = "usd", name = "US Dollar", isFiat = 1, precision = 2))
        server.setCurrency(CryptoCurrency(id = 2, symbol = "btc", name = "Bitcoin", precision = 8))
        server.setCurrencyPair(CurrencyPair("BTC/USD", "btcusd", "btc", "usd"))
        server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("20000"), open = BigDecimal("19500")))

        val application = RuntimeEnvironment.getApplication()
        val mapper = JsonModule.provideObjectMapper()
        // The encrypted stores need the Android key store, which Robolectric has not: the plain
        // store stands in for them.
        userPreferences = UserPreferencesImpl(EncryptedPrefsStore.createPlain(application, "sp_user", mapper))
        val authPreferences = AuthPreferencesStore(EncryptedPrefsStore.createPlain(application, "sp_setting", mapper))
        val deviceManager = DeviceInfoProvider(application, PreferencesModule.provideDevicePreferences(application, mapper))
        val environment = NetworkModule.provideEnvironment(userPreferences)
        val interceptor = NetworkModule.provideRequestProvider(AuthSessionInterceptor(userPreferences, deviceManager))
        val logging = NetworkModule.provideLoggingInterceptor()
        val client = NetworkModule.provideHttpClient(logging, NetworkModule.provideCache(application), interceptor, environment)
        val retrofit = NetworkModule.provideApiService(environment, mapper, client)
        val userClient = ClientModule.provideUserClient(retrofit)
        val eventBus = EventBus()
        webSocket = SocketSubscriptionManager(environment, client, mapper)
        market = ValueSourceRepository(
            webSocket,
            ClientModule.provideMarketClient(retrofit),
            ClientModule.provideCurrencyClient(retrofit),
            userClient,
            userPreferences,
            eventBus,
        )
        user = AccountRepository(
            application,
            userClient,
            ClientModule.provideMobileClient(retrofit),
            ClientModule.provideTwoFaClient(retrofit),
            ClientModule.provideEmailApi(mapper, logging),
            ClientModule.provideAssetClient(retrofit),
            deviceManager,
            market,
            userPreferences,
            authPreferences,
            DefaultCustomerIOManager(application, environment),
            IntercomManagerImpl(application),
            eventBus,
            interceptor,
            environment,
        ) { now }
        exposure = PostTradeSettlementRepository(market, user, userClient)
    }

    @After
    fun tearDown() {
        webSocket.stop()
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    // In the order Main starts them.
    private fun start() = listOf<AppManager>(user, market, exposure, webSocket).forEach { it.start() }

    private fun signIn() {
        server.addUser(EMAIL, PASSWORD)
        server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        server.setPostTradeSettlement(EMAIL, PostTradeSettleResponse(exposure = BigDecimal("250")))
        assertTrue(user.signIn(EMAIL, PASSWORD, null).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
    }

    private fun <T> Observable<T>.firstMatching(predicate: (T) -> Boolean): T =
        filter(predicate).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun signedOutTheMarketHoldsTheServersCurrenciesAndMarkets() {
        start()

        val tickers = market.cryptoCurrencyTickers.firstMatching { it.isNotEmpty() }
        assertEquals(listOf("usd", "btc"), tickers.map { it.currency.symbol })
        assertEquals(BigDecimal("20000"), market.getCryptoCurrencyTicker("btc")!!.ticker!!.last)
        assertNull(market.getCryptoCurrencyTicker("usd")!!.ticker)

        val item = market.orderBookSequence.firstMatching { true }.single()
        assertEquals("btc" to "usd", item.marketPair.base to item.marketPair.quote)
        assertEquals("ALL" to listOf("ALL", "usd", "btc", "usdt", "usdc", "dai", "pax"), market.marketPairs.firstMatching { true })
    }

    @Test
    fun aStoredSessionBringsTheUserAndBalancesAndTheFeedCarriesChanges() {
        signIn()
        start()

        assertEquals(EMAIL, user.getUserStream().timeout(10, TimeUnit.SECONDS).blockingFirst().email)
        assertEquals(BigDecimal("250"), exposure.exposureStream().timeout(10, TimeUnit.SECONDS).blockingFirst())
        assertEquals(BigDecimal("1000"), market.balances.firstMatching { true }.single().balance)

        server.setBalance(EMAIL, Balance("btc", BigDecimal("2"), BigDecimal("2")))
        val balances = market.balances.firstMatching { list -> list.any { it.currency == "btc" } }
        assertEquals(listOf("usd", "btc"), balances.map { it.currency })
        assertEquals(BigDecimal("2"), balances.last().balance)
    }

    @Test
    fun a401EndsTheSessionOnlyWhenTheUserCallFailsToo() {
        signIn()
        val users = user.getUserStream().test()
        val expired = user.sessionExpiredStream().test()
        // The stream subscribes on an io thread.
        Thread.sleep(500)

        // A refused sign-in answers 401 while the session still holds: the user call succeeds, the
        // user is stored again and the session stays.
        assertTrue(user.signIn(EMAIL, "wrong password", null).timeout(10, TimeUnit.SECONDS).blockingGet().isLeft)
        users.awaitCount(2)
        expired.assertNoValues()
        assertNotNull(userPreferences.accessToken)

        now += TimeUnit.HOURS.toMillis(2)
        assertTrue(user.balances().timeout(10, TimeUnit.SECONDS).blockingGet().isLeft)
        expired.awaitCount(1)
        assertTrue(expired.values().all { it })
        assertNull(userPreferences.accessToken)
        assertNull(userPreferences.user)
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "right password"
    }
}
