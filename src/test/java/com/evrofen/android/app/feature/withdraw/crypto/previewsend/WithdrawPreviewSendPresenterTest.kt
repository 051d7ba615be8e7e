package com.evrofen.android.app.feature.withdraw.crypto.previewsend

import android.content.Intent
import android.os.Looper
import com.evrofen.android.Main
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.Ticker
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.AppComponent
import unnamed.AppNavigator
import unnamed.AssetRole
import unnamed.PreviewSendView

/**
 * The preview of a crypto withdrawal typed in dollars, with the app's managers against the stand-in
 * server: the fee comes off in crypto and in its dollar value, and a user without two-factor sends
 * the net amount at once, for the e-mail confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WithdrawPreviewSendPresenterTest {
    /**
     * Each test gets its own server, started when the test class is built and closed in tearDown.
     */
    private val server = ApiServer().start()
    private val component by lazy { (RuntimeEnvironment.getApplication() as Main).component as AppComponent }

    @After
    fun tearDown() {
        // Stops the managers' web socket before the server goes, and clears the property so no
        // later test points at the closed server.
        component.webSocketManagerProvider.get().stop()
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    @Test
    fun dollarsTypedLoseTheFeesDollarValueAndTheNetCryptoIsSent() {
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        // Installed, like the server property, before the component is first read.
        AndroidKeyStoreStandIn.install()
        server.setCurrency(CryptoCurrency(id = 2, symbol = "btc", name = "Bitcoin", canWithdraw = 1, precision = 8))
        server.setCurrencyPair(CurrencyPair("BTC/USD", "btcusd", "btc", "usd"))
        server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("20000"), open = BigDecimal("19500")))
        // No two-factor secret, so the sign-in below passes with a null code and sending goes to
        // the e-mail check.
        server.addUser(EMAIL, "password")
        val balance = Balance("btc", BigDecimal("1"), BigDecimal("1"))
        server.setBalance(EMAIL, balance)
        server.money.setWithdrawFee("btc", BigDecimal("0.001"))

        val market = component.accountProvider.get()
        val user = component.userRepositoryProvider.get()
        assertTrue(user.signIn(EMAIL, "password", null).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        // Waits for at least one ticker, so the presenter has the 20000 price to turn dollars into
        // BTC; the timeout fails the test after 10 seconds.
        market.cryptoCurrencyTickers.filter { list -> list.any { it.ticker != null } }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        val navigation = ArrayList<Pair<String, List<Any?>>>()
        // Records every navigator call as its method name and arguments, with null args for
        // no-argument methods turned into an empty list.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
            navigation += method.name to args.orEmpty().toList()
            null
        } as AppNavigator
        // Every rendered state, in order.
        val states = ArrayList<PreviewSendState>()
        val sends = PublishSubject.create<Unit>()
        val renderer = object : PreviewSendView {
            override val sendClicks = sends
            override fun render(state: PreviewSendState) {
                states += state
            }
            // Never completes, so nothing tied to this scope ends during the test.
            override fun requestScope(): CompletableSource = Completable.never()
        }
        // QUOTE marks the 100 as dollars; the balance gives the crypto side.
        val extra = WithdrawPreviewSendActivity.Extra(balance, BigDecimal("100"), AssetRole.QUOTE, ADDRESS)
        val presenter = WithdrawPreviewSendPresenter(
            navigator,
            Intent().putExtra("extra_key", extra),
            market,
            user,
            component.withdrawFeeRepositoryProvider.get(),
            component.storeProvider.get(),
        )
        presenter.bind(renderer)
        // Send is pushed only after a Preview has been rendered.
        await { states.any { it is PreviewSendState.Preview } }
        sends.onNext(Unit)
        await { navigation.any { it.first == "showWithdrawEmailVerification" } }

        // $100 less the 0.001 fee at 20000 ($20) is $80, which is 0.004 BTC.
        val (crypto, usd, currency) = navigation.single { it.first == "showWithdrawEmailVerification" }.second
        assertEquals(0, BigDecimal("0.004").compareTo(crypto as BigDecimal))
        assertEquals(0, BigDecimal("80").compareTo(usd as BigDecimal))
        assertEquals("btc", currency)
        // The server holds the net 0.004, not 100 / 20000 = 0.005, so the fee comes off what is
        // sent.
        val pending = server.money.pendingWithdrawals(EMAIL).single()
        assertEquals(0, BigDecimal("0.004").compareTo(pending.amount))
        assertEquals(ADDRESS, pending.address)
    }

    /** Runs the main looper until [done], for the results the presenter observes on the main thread. */
    private fun await(done: () -> Boolean) {
        // A 10-second limit; the assert fails the test once it passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            // Runs all work queued on the main looper, which is where the presenter gets its
            // results.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives the background threads time to move between passes.
            Thread.sleep(20)
        }
    }

    private companion object {
        /**
         * The user seeded on the server and signed in.
         */
        const val EMAIL = "ann@example.com"
        const val ADDRESS = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"
    }
}
