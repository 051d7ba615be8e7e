package unnamed

import com.evrofen.android.Main
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.PostTradeSettleResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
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
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app as the manifest starts it (Main, its DI and the managers it starts) against the stand-in
 * server. The application is made lazily, once the server and the key store stand-in are in place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoreManagersTest {
    /**
     * The server's clock lambda reads this on every call, so raising it later moves server time
     * forward without waiting.
     */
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
        AndroidKeyStoreStandIn.install()
        server.setCurrency(CryptoCurrency(id = 1, symbol = "usd", name = "US Dollar", isFiat = 1, precision = 2))
        server.setCurrency(CryptoCurrency(id = 2, symbol = "btc", name = "Bitcoin", precision = 8))
        server.setCurrencyPair(CurrencyPair("BTC/USD", "btcusd", "btc", "usd"))
        server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("20000"), open = BigDecimal("19500")))
    }

    /** Creates the app: Main injects itself from its AppComponent and starts the managers. */
    private fun start() {
        // Kept out of setUp so each test seeds the server first; getApplication creates the app
        // here and starts its managers.
        val component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        userPreferences = component.storeProvider.get()
        webSocket = component.webSocketManagerProvider.get()
        market = component.accountProvider.get() as ValueSourceRepository
        user = component.userRepositoryProvider.get() as AccountRepository
        exposure = component.exposureProviderProvider.get() as PostTradeSettlementRepository
    }

    @After
    fun tearDown() {
        webSocket.stop()
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    private fun signIn() {
        server.addUser(EMAIL, PASSWORD)
        server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        server.setPostTradeSettlement(EMAIL, PostTradeSettleResponse(exposure = BigDecimal("250")))
        assertTrue(user.signIn(EMAIL, PASSWORD, null).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
    }

    /**
     * Waits at most ten seconds for the first value that matches, so a value that never comes
     * fails the test instead of hanging it.
     */
    private fun <T> Observable<T>.firstMatching(predicate: (T) -> Boolean): T =
        filter(predicate).timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Test
    fun signedOutTheMarketHoldsTheServersCurrenciesAndMarkets() {
        start()

        val tickers = market.cryptoCurrencyTickers.firstMatching { it.isNotEmpty() }
        // Currencies keep the order they were seeded in; usd has no ticker because no pair is
        // quoted against it as a base.
        assertEquals(listOf("usd", "btc"), tickers.map { it.currency.symbol })
        assertEquals(BigDecimal("20000"), market.getCryptoCurrencyTicker("btc")!!.ticker!!.last)
        assertNull(market.getCryptoCurrencyTicker("usd")!!.ticker)

        val item = market.orderBookSequence.firstMatching { true }.single()
        assertEquals("btc" to "usd", item.marketPair.base to item.marketPair.quote)
        // The chip list starts with "ALL" and includes quote currencies that setUp never seeds, so
        // it does not come from the seeded currencies alone.
        assertEquals("ALL" to listOf("ALL", "usd", "btc", "usdt", "usdc", "dai", "pax"), market.marketPairs.firstMatching { true })
    }

    @Test
    fun aStoredSessionBringsTheUserAndBalancesAndTheFeedCarriesChanges() {
        start()
        signIn()
        // The session is stored; the feed authenticates with it when it connects again.
        webSocket.stop()
        webSocket.start()

        assertEquals(EMAIL, user.getUserStream().timeout(10, TimeUnit.SECONDS).blockingFirst().email)
        assertEquals(BigDecimal("250"), exposure.exposureStream().timeout(10, TimeUnit.SECONDS).blockingFirst())
        // Right after sign-in the only balance is the seeded 1000 usd.
        assertEquals(BigDecimal("1000"), market.balances.firstMatching { true }.single().balance)

        // The new balance reaches the app through the feed; the wait ends at the first list that
        // holds btc, which has usd first and btc after it.
        server.setBalance(EMAIL, Balance("btc", BigDecimal("2"), BigDecimal("2")))
        val balances = market.balances.firstMatching { list -> list.any { it.currency == "btc" } }
        assertEquals(listOf("usd", "btc"), balances.map { it.currency })
        assertEquals(BigDecimal("2"), balances.last().balance)
    }

    @Test
    fun withNoPriceForTheCurrencyTheMaxOrderSizesAreZero() {
        start()
        signIn()
        server.setBalance(EMAIL, Balance("eth", BigDecimal.ONE, BigDecimal.ONE))
        // refresh loads the new eth balance now instead of waiting for the feed.
        market.refresh().blockingAwait()
        // There is no ethusd ticker.
        assertEquals(0, exposure.maxBuy("eth", "usd").timeout(10, TimeUnit.SECONDS).blockingFirst().base.signum())
        assertEquals(0, exposure.maxSell("eth", "usd").timeout(10, TimeUnit.SECONDS).blockingFirst().base.signum())
    }

    @Test
    fun a401EndsTheSessionOnlyWhenTheUserCallFailsToo() {
        start()
        signIn()
        val users = user.getUserStream().test()
        val expired = user.sessionExpiredStream().test()
        // The stream subscribes on an io thread.
        Thread.sleep(500)

        // A refused sign-in answers 401 while the session still holds: the user call succeeds, the
        // user is stored again and the session stays.
        assertTrue(user.signIn(EMAIL, "wrong password", null).timeout(10, TimeUnit.SECONDS).blockingGet().isLeft)
        // Two user values arrive: the stored user, and the same user stored again after the
        // refused sign-in.
        users.awaitCount(2)
        expired.assertNoValues()
        assertNotNull(userPreferences.accessToken)

        // Moving the server's clock on two hours makes both the balances call and the follow-up
        // user call fail, so this time the session ends and the stored token and user are cleared.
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
