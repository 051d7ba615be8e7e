/*
 * Runs order placement, open orders and cancel, firm quotes and candle charts through the app's DI
 * against a local ApiServer whose clock the test controls. Setup registers USD and BTC, the btcusd
 * pair and a 20000 ticker before the app exists. component() then builds the app, creates a user
 * holding 1000 USD, signs in and restarts the websocket. Balances and open orders come from
 * streams, so the helpers wait up to ten seconds for the first emission that matches, because
 * server changes reach the app asynchronously.
 */
package unnamed

import com.evrofen.android.Main
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.request.QuoteSide
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CandleStick
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.Ticker
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The trade screens' managers from the app's DI against the stand-in server: orders placed as the
 * order sheet builds them, open orders and cancel, firm quotes, and the price chart's candles.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TradeServerTest {
    /**
     * The server reads this through the lambda on every call, so adding to now moves the server's
     * clock; the quote test uses this to pass an expiry.
     */
    private var now = System.currentTimeMillis()
    private val server = ApiServer { now }.start()

    private lateinit var webSocket: WebSocketManager
    private lateinit var market: ValueSourceRepository
    private lateinit var trade: TradeManager

    @Before
    fun setUp() {
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
        server.setCurrency(CryptoCurrency(id = 1, symbol = "usd", name = "US Dollar", isFiat = 1, precision = 2))
        server.setCurrency(CryptoCurrency(id = 2, symbol = "btc", name = "Bitcoin", precision = 8))
        server.setCurrencyPair(CurrencyPair("BTC/USD", "btcusd", "btc", "usd"))
        server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("20000")))
    }

    @After
    fun tearDown() {
        // webSocket is set only once component() has run, so the check skips stopping it in a test
        // that never built the app.
        if (::webSocket.isInitialized) webSocket.stop()
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    /** Creates the app and signs in a user holding 1000 USD; the feed reconnects on the session. */
    private fun component(): AppComponent {
        val component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        webSocket = component.webSocketManagerProvider.get()
        market = component.accountProvider.get() as ValueSourceRepository
        trade = component.orderRepositoryProvider.get()
        server.addUser(EMAIL, PASSWORD)
        server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        val user = component.userRepositoryProvider.get() as AccountRepository
        assertTrue(user.signIn(EMAIL, PASSWORD, null).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        // The restart comes after the sign-in, so the new connection is made with the signed-in
        // session.
        webSocket.stop()
        webSocket.start()
        return component
    }

    /**
     * Casts to Left, so calling it on a successful result fails the test with a
     * ClassCastException.
     */
    private fun Either<ErrorResponse, *>.error() = (this as Either.Left).leftValue.error

    private fun <T> Single<T>.get(): T = timeout(10, TimeUnit.SECONDS).blockingGet()

    /**
     * Skips emissions until one matches. If none matches within ten seconds the TimeoutException
     * fails the test.
     */
    private fun <T> Observable<T>.firstMatching(predicate: (T) -> Boolean): T =
        filter(predicate).timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * Waits for a balance list whose entry for the currency satisfies the predicate, then returns
     * that entry.
     */
    private fun balance(currency: String, predicate: (Balance) -> Boolean): Balance =
        market.balances.firstMatching { list -> list.any { it.currency == currency && predicate(it) } }
            .first { it.currency == currency }

    /**
     * Price is fixed at 20000, usd is the quote amount, btc is the base quantity, and input names
     * the side the user typed.
     */
    private fun changes(usd: String, btc: String, input: AssetRole) =
        ChangeSet(BigDecimal("20000"), BigDecimal(usd), BigDecimal(btc), "btcusd", listOf(input))

    @Test
    fun aMarketBuyFillsAtTheTickerAndTheFeedAndTheFillsShowIt() {
        component()

        // Four dollars is under the server's five-dollar minimum and is refused with that message.
        val tooSmall = trade.placeOrder(OrderSide.BUY, OrderRequestBuilder.marketOrder.buildRequest(changes("4", "0", AssetRole.QUOTE), null)).get()
        assertEquals("Order amount must be at least \$5 USD.", tooSmall.error())

        // 500 USD at 20000 buys 0.025 BTC, and the order comes back DONE immediately. Decimals are
        // compared with compareTo so that a difference in scale does not matter.
        val order = trade.placeOrder(OrderSide.BUY, OrderRequestBuilder.marketOrder.buildRequest(changes("500", "0", AssetRole.QUOTE), null)).get().rightOrNull()!!
        assertEquals(OrderStatus.DONE, order.status)
        assertEquals(0, BigDecimal("0.025").compareTo(order.filled))

        // After the fill, 500 of the 1000 USD remains, and the done-orders list (limit 20) holds
        // only this order.
        assertEquals(0, BigDecimal("500").compareTo(balance("usd") { it.available.compareTo(BigDecimal("500")) == 0 }.balance))
        assertEquals(0, BigDecimal("0.025").compareTo(balance("btc") { true }.available))
        assertEquals(listOf(order.id), trade.orders(OrderStatus.DONE, null, 20).get().rightOrNull()!!.map { it.id })

        // Selling 1 BTC while holding 0.025 is refused.
        val oversold = OrderRequestBuilder.marketOrder.buildRequest(changes("0", "1", AssetRole.BASE), null)
        assertEquals("Insufficient BTC balance", trade.placeOrder(OrderSide.SELL, oversold).get().error())
    }

    @Test
    fun limitOrdersRestHoldingFundsFillWhenTheTickerReachesThemAndCancelReleasesThem() {
        component()
        // Two bids of 0.01 BTC: 0.01 × 19000 = 190 and 0.01 × 18000 = 180 are held, which is 370
        // in total and leaves 630 of the 1000 USD available.
        val near = trade.placeOrder(OrderSide.BUY, OrderRequestBuilder.limitOrder.buildRequest(changes("190", "0.01", AssetRole.BASE), PriceParams(BigDecimal("19000")))).get().rightOrNull()!!
        val far = trade.placeOrder(OrderSide.BUY, OrderRequestBuilder.limitOrder.buildRequest(changes("180", "0.01", AssetRole.BASE), PriceParams(BigDecimal("18000")))).get().rightOrNull()!!

        // Waits until the far bid shows up in the open orders. This list is kept so the cancel
        // below uses the order exactly as the app listed it.
        val open = trade.openOrders("btcusd").firstMatching { list -> list.any { it.order.id == far.id } }
        assertEquals(0, BigDecimal("630").compareTo(balance("usd") { it.hold.compareTo(BigDecimal("370")) == 0 }.available))

        // The market falls to 18900: the 19000 bid fills at that price, the 18000 bid still rests.
        server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("18900")))
        // Once the near bid is reported DONE it is 100% filled and the account holds 0.01 BTC.
        val filled = trade.openOrders("btcusd").firstMatching { list -> list.any { it.order.id == near.id && it.order.status == OrderStatus.DONE } }.single { it.order.id == near.id }
        assertEquals(OrderStatus.DONE to 100, filled.order.status to filled.fillPercent)
        assertEquals(0, BigDecimal("0.01").compareTo(balance("btc") { true }.available))

        val cancelled = open.single { it.order.id == far.id }.order
        assertTrue(trade.cancelOrder(cancelled).get().isRight)
        assertEquals(listOf(far.id), trade.orders(OrderStatus.CANCELED, null, 20).get().rightOrNull()!!.map { it.id })
        // The near bid filled at 18900, so it cost 0.01 × 18900 = 189 and released the rest of its
        // 190 hold. Cancelling the far bid releases its 180. 1000 − 189 = 811 is available with
        // nothing on hold, and a second cancel of the same order is refused.
        val usd = balance("usd") { it.hold.signum() == 0 }
        assertEquals(0, BigDecimal("811").compareTo(usd.available))
        assertTrue(trade.cancelOrder(cancelled).get().isLeft)
    }

    @Test
    fun aQuoteIsAcceptedOnceBeforeItExpires() {
        val quotes = component().quoteRepositoryProvider.get()
        // Asks for a firm quote to buy 0.01 BTC, with the base asset as the typed side.
        val request = PreviewRequest(AssetRole.BASE, RFQAction.BUY, BigDecimal("0.01"), BigDecimal.ZERO)

        // The quote's buy price is 20100. Accepting it spends 0.01 × 20100 = 201, leaving 799 USD,
        // and accepting the same quote again is refused.
        val quote = quotes.requestQuote("btcusd", QuoteSide.BUY, request).get().rightOrNull()!!
        assertEquals(0, BigDecimal("20100").compareTo(quote.buyPrice))
        assertTrue(quotes.acceptQuote("btcusd", QuoteSide.BUY, quote.quoteId, request).get().isRight)
        assertEquals(0, BigDecimal("799").compareTo(balance("usd") { it.balance.compareTo(BigDecimal("1000")) != 0 }.available))
        assertTrue(quotes.acceptQuote("btcusd", QuoteSide.BUY, quote.quoteId, request).get().isLeft)

        // A fresh quote is accepted only after the server clock has moved 16 seconds, which is
        // past its lifetime.
        val late = quotes.requestQuote("btcusd", QuoteSide.BUY, request).get().rightOrNull()!!
        now += TimeUnit.SECONDS.toMillis(16)
        assertEquals("Quote has expired", quotes.acceptQuote("btcusd", QuoteSide.BUY, late.quoteId, request).get().error())
    }

    @Test
    fun thePriceChartHasOneCandlePerMinuteOfTrades() {
        val chart = component().chartRepositoryProvider.get()
        // Start of the whole minute ten minutes before now, in milliseconds. Three trades fall in
        // that minute and one falls five minutes later, so two candles are expected.
        val minute = (System.currentTimeMillis() / 60_000 - 10) * 60_000
        server.trade.addTrade("btcusd", BigDecimal("20000"), BigDecimal("1"), minute + 1_000)
        server.trade.addTrade("btcusd", BigDecimal("20300"), BigDecimal("1"), minute + 20_000)
        server.trade.addTrade("btcusd", BigDecimal("19900"), BigDecimal("2"), minute + 40_000)
        server.trade.addTrade("btcusd", BigDecimal("20100"), BigDecimal("1"), minute + 5 * 60_000)

        val candles = chart.candleChart("btcusd", ChartTimePeriod.ONE_HOUR, Granularity.MINUTE_1)
            .timeout(10, TimeUnit.SECONDS).blockingGet()!!
            .chartData.candleData!!.dataSets.single().values.map { it.data as CandleStick }
        // Candle start times are in seconds: the first minute and 300 seconds after it.
        assertEquals(listOf(minute / 1000, minute / 1000 + 300), candles.map { it.startTime })
        val first = candles.first()
        // First candle: open 20000 and close 19900 come from the first and last trades. High is
        // 20300, low is 19900, volume is 1 + 1 + 2 = 4, and vwap is (20000 + 20300 + 2 × 19900) /
        // 4 = 20025. Trailing zeros are stripped so that scale does not matter.
        assertEquals(
            listOf("20000", "19900", "20300", "19900", "4", "20025"),
            listOf(first.openPrice, first.closePrice, first.highPrice, first.lowPrice, first.volume, first.vwap).map { it.stripTrailingZeros().toPlainString() },
        )
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "right password"
    }
}
