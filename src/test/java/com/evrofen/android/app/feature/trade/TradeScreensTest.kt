/*
 * Tests trading for a signed-in user funded with 1000 USD before each test. `askQuote` types a BTC
 * amount on the firm-quote screen, waits until it is priced in dollars and continues. The tests
 * then check the countdown, a fill, expiry and the minimum. The last test opens the simple-trade
 * preview directly with a `BasicTradeOrder`. Balances are read back from the server and compared
 * with `compareTo`, so scale is ignored.
 */
package com.evrofen.android.app.feature.trade

import android.app.Activity
import android.view.View
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.app.feature.trade.complete.TradeCompleteActivity
import com.evrofen.android.app.feature.trade.preview.TradePreviewActivity
import com.evrofen.android.app.model.order.BasicTradeOrder
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityTradeAmountBinding
import com.evrofen.android.databinding.ActivityTradePreviewBinding
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.AssetRole

/** Buying at a firm quote (RFQ) and confirming a simple trade on its preview. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TradeScreensTest {
    private val app = AppScreens()

    @Before
    fun setUp() {
        app.signIn()
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
    }

    @After
    fun tearDown() = app.close()


    /**
     * `first` throws if the user holds no balance in `currency`.
     */
    private fun balance(currency: String) = app.server.balances(EMAIL).first { it.currency == currency }.balance

    /** Opens the firm-quote screen for BTC/USD and asks a quote for [quantity] BTC. */
    private fun askQuote(quantity: String): Pair<Activity, ActivityTradeAmountBinding> {
        val screen = app.navigate { showTradeOrder("btc", "usd") }
        val binding = ActivityTradeAmountBinding.bind(app.root(screen))
        app.shows(screen, "BTC/USD")
        // Only the keys the typed amounts need; `getValue` throws on any other character, e.g. the
        // "3" in "0.3".
        val keys = mapOf('0' to R.id.zeroButton, '1' to R.id.oneButton, '2' to R.id.twoButton, '5' to R.id.fiveButton, '.' to R.id.dotButton)
        quantity.forEach { app.tap(binding.numberPadView.findViewById<View>(keys.getValue(it))) }
        // The typed amount is priced in dollars before the quote is asked.
        app.settle { binding.quoteEditText.text.toString().replace(",", "").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } }
        Thread.sleep(400)
        // Continue asks the server for the firm quote.
        app.tap(binding.continueButton)
        return screen to binding
    }

    @Test
    fun aFirmQuoteCountsDownAndAcceptingItFills() {
        val (screen, binding) = askQuote("0.0125")
        app.shows(screen, "Quote expires in")
        app.shows(screen, "Buy 0.0125 BTC now")
        // 0.0125 BTC at the quote's 20,100: the total to the cent.
        assertEquals("\$251.25", binding.quoteDescriptionView.binding.totalQuoteValueTextView.text.toString())
        app.tap(binding.quoteDescriptionView.binding.confirmButton)
        app.shows(screen, "Completed OTC Buy BTC/USD")
        val order = app.server.trade.orders(EMAIL).single()
        assertEquals(OrderStatus.DONE, order.status)
        assertEquals(0, BigDecimal("0.0125").compareTo(balance("btc")))
        // 1000 − 251.25 = 748.75 USD left after the buy.
        assertEquals(0, BigDecimal("748.75").compareTo(balance("usd")))
    }

    @Test
    fun anExpiredQuoteCannotBeAccepted() {
        // The quote lives only 2 seconds, so it expires while the test waits for the expiry text.
        app.server.trade.quoteTtlMillis = 2_000
        val (screen, binding) = askQuote("0.01")
        app.shows(screen, "This quote has expired.")
        // Tapping confirm on an expired quote asks for a new one rather than buying.
        app.tap(binding.quoteDescriptionView.binding.confirmButton)
        // The button asks a new quote instead: nothing is bought.
        app.shows(screen, "Quote expires in")
        // No order was placed, and the USD balance is still 1000.
        assertTrue(app.server.trade.orders(EMAIL).isEmpty())
        assertEquals(0, BigDecimal("1000").compareTo(balance("usd")))
    }

    @Test
    fun anAmountBelowTheMinimumGetsNoQuote() {
        // At the 20,100 quoted above, 0.0002 BTC is $4.02, under the $5 minimum.
        val (screen, _) = askQuote("0.0002")
        app.shows(screen, "Order amount must be at least \$5 USD.")
        assertTrue(app.server.trade.orders(EMAIL).isEmpty())
    }

    @Test
    fun confirmingASimpleTradeShowsTheTradeComplete() {
        // The amounts agree: $100 at 20,000 buys 100 / 20000 = 0.005 BTC.
        val order = BasicTradeOrder(BigDecimal("100"), BigDecimal("0.005"), BigDecimal("20000"), "btc", AssetRole.QUOTE)
        val preview = app.navigate {
            launchIntent(createActivityIntent(TradePreviewActivity::class).putExtra("extra_key", TradePreviewActivity.Extra(TransactionAction.BUY, order)))
        }
        val binding = ActivityTradePreviewBinding.bind(app.root(preview))
        // The preview shows the $100 amount.
        app.shows(preview, "\$100.00")
        app.tap(binding.actionButton)
        val complete = app.next(preview)
        assertEquals(TradeCompleteActivity::class.java, complete.javaClass)
        app.shows(complete, "BTC buy completed")
        assertEquals(0, BigDecimal("0.005").compareTo(balance("btc")))
        // 1000 − 100 = 900 USD after the buy.
        assertEquals(0, BigDecimal("900").compareTo(balance("usd")))
    }
}
