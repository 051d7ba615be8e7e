/*
 * Places every order type from the chart's order sheet against the in-process server and checks
 * the orders and balances the server ends with. openSheet funds and signs in a user, refreshes the
 * account, sets the fixed BOOK and opens the BTC/USD chart. It then taps Buy or Sell and finds the
 * OrderView in the bottom-sheet dialog. chart is kept in a field because later helpers deliver
 * results and reopen the sheet through it. Forms are reached through chooseType, which uses the
 * order-type screen the chart starts for a result. The sheet prices only after a book update and
 * clears amounts on balance updates, so slideUntilPlaced keeps re-sending BOOK, retyping and
 * sliding until the server shows a new order.
 */
package com.evrofen.android.app.feature.currency.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.Order
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.OrderBookOffer
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.databinding.ActivityCurrencyChartBinding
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
import org.robolectric.shadows.ShadowLooper
import unnamed.OrderFormType

/** The order sheet of the chart screen: each kind of order placed on the server from its form. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderSheetTest {
    private val app = AppScreens()
    /**
     * Set by openSheet and read by every later helper, so openSheet must run first in each test.
     */
    private lateinit var chart: CurrencyChartActivity

    @After
    fun tearDown() = app.close()

    /** Signed in with 1000 USD and 0.5 BTC, a book around 20000, the BTC/USD chart's buy or sell sheet. */
    private fun openSheet(buy: Boolean = true): OrderView {
        // A funded user signs in: the signed-in user carries the balances (an unfunded one is sent to deposit).
        app.server.addUser(EMAIL, AppScreens.PASSWORD)
        // The balances are set after addUser and before sign-in, so the signed-in user carries
        // them.
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        app.server.setBalance(EMAIL, Balance("btc", BigDecimal("0.5"), BigDecimal("0.5")))
        // isRight on the sign-in result means success; the ten-second timeout fails the test
        // instead of hanging it.
        assertTrue(app.component.userRepositoryProvider.get().signIn(EMAIL, AppScreens.PASSWORD, null)
            .timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        // The main screen, from which the user comes, has the market manager load the markets and balances.
        app.component.accountProvider.get().refresh().blockingAwait()
        // BOOK is set before the chart opens, so the sheet's first prices come from it.
        app.server.setOrderBook("btcusd", BOOK)
        val intent = Intent(RuntimeEnvironment.getApplication(), CurrencyChartActivity::class.java)
            .putExtra("extra_key", CurrencyChartActivity.Extra("usd", "btc"))
        chart = app.open(CurrencyChartActivity::class.java, intent)
        val b = ActivityCurrencyChartBinding.bind(app.root(chart))
        // A non-empty available-dollar text means the balances have arrived before the side button
        // is tapped.
        app.settle { b.availableDollarText.text.takeIf { it.isNotEmpty() } }
        app.tap(if (buy) b.buyButton else b.sellButton)
        val sheet = app.settle { chart.bottomSheetDialog?.window?.decorView?.let(::findSheet) }
        // A non-empty max-buy text marks the sheet as ready for typing.
        app.settle { sheet.binding.maxBuyTextView.text.takeIf { it.isNotEmpty() } }
        return sheet
    }

    /**
     * Returns the first OrderView found depth-first, or null if the tree has none.
     */
    private fun findSheet(view: View): OrderView? = view as? OrderView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findSheet(group.getChildAt(it)) } }

    /** Picks [title] on the order-type screen that the sheet's order-type label opens; the sheet shows that form. */
    private fun chooseType(sheet: OrderView, title: String, type: OrderFormType): View {
        app.tap(sheet.binding.orderTypeTextView)
        app.chooseOnNextScreen(title)
        // Once the pick has come back, the flipper's displayed child index equals the form type's
        // code.
        app.settle { sheet.binding.viewFlipper.takeIf { it.displayedChild == type.code } }
        // Returns the form now shown, so tests can find its fields by id.
        return sheet.binding.viewFlipper.currentView
    }

    /** Opens the screen that the chart started for a result, taps the row showing [text], and hands its result back. */
    private fun AppScreens.chooseOnNextScreen(text: String, part: Int? = null) {
        // nextIntent(chart) is the intent the chart started for a result, so this works only while
        // chart holds the screen in use.
        val request = nextIntent(chart)
        // The cast is unchecked; the class comes from the intent's component name.
        @Suppress("UNCHECKED_CAST")
        val screen = open(Class.forName(request.component!!.className) as Class<Activity>, request)
        // A row of the list, or the [part] of it that picks it.
        val row = settle { rowShowing(screen.window.decorView, text) }
        tap(part?.let { row.findViewById<View>(it) } ?: row)
        val result = settle { shadowOf(screen).resultIntent }
        // The chart always gets RESULT_OK with whatever intent the screen set. The looper then
        // runs so the chart handles the result before the next step.
        shadowOf(chart).receiveResult(request, Activity.RESULT_OK, result)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Looks for a direct child of a RecyclerView whose texts include [text] and returns that whole
     * row. Views outside a list are only searched through, never returned.
     */
    private fun rowShowing(view: View, text: String): View? = (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).map(group::getChildAt).firstNotNullOfOrNull { child ->
            if (group is androidx.recyclerview.widget.RecyclerView && app.texts(child).contains(text)) child else rowShowing(child, text)
        }
    }

    private fun field(form: View, id: Int): EditText = form.findViewById(id)

    /**
     * Types a quantity into the instant form until it prices it: the form takes typing once the
     * book's price and the balances are in, and prices at the book's next update (a live book
     * moves all the time).
     */
    private fun typeInstant(form: View, text: String) {
        // The total field filling in is the sign that the form has priced the quantity.
        val total = field(form, R.id.totalEditText)
        app.settle {
            app.type(field(form, R.id.quantityEditText), text)
            // Each attempt retypes the quantity and sends BOOK again, because the form prices only
            // on a book update that comes after its data.
            app.server.setOrderBook("btcusd", BOOK)
            ShadowLooper.idleMainLooper()
            total.text.takeIf { it.isNotEmpty() }
        }
    }

    /** Slides the place-order button to its end, once the form has unlocked it. */
    private fun slide(sheet: OrderView) {
        // Waits until the button is unlocked, then fires the slide listener and runs the looper so
        // the response is handled.
        val slider = app.settle { sheet.binding.placeOrderButton.takeIf { !it.isLocked } }
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        ShadowLooper.idleMainLooper()
    }

    private fun amountIn(view: TextView, amount: String) = try {
        // Strips grouping commas and a leading $ and compares the numbers, so "$1,000.00" matches
        // 1000 and "0.50" matches 0.5; text that does not parse keeps the wait going.
        app.settle { view.takeIf { it.text.toString().replace(",", "").removePrefix("$").toBigDecimalOrNull()?.compareTo(BigDecimal(amount)) == 0 } }
    } catch (e: AssertionError) {
        throw AssertionError("${view.resources.getResourceEntryName(view.id)} shows '${view.text}', not $amount")
    }

    /**
     * The first of the server's orders, as soon as one exists.
     */
    private fun placed(): Order = app.settle { app.server.trade.orders(EMAIL).firstOrNull() }

    /**
     * Types [fields] and slides until the server holds a new order, which it returns: the form takes
     * typing once it has a book update (a live book moves all the time), drops a slide until its data
     * is in, and a balance update clears its amount, so a user types and slides again.
     */
    private fun slideUntilPlaced(sheet: OrderView, vararg fields: Pair<EditText, String>): Order {
        // Ids of orders already on the server, so an order placed earlier in the test is not taken
        // for the new one.
        val before = app.server.trade.orders(EMAIL).map { it.id }.toSet()
        // Up to 20 rounds of pushing the book, retyping and sliding. Each round polls ten times,
        // 100 ms apart, for about a second before trying again.
        repeat(20) {
            app.server.setOrderBook("btcusd", BOOK)
            ShadowLooper.idleMainLooper()
            fields.forEach { (field, text) -> app.type(field, text) }
            val slider = app.settle { sheet.binding.placeOrderButton.takeIf { !it.isLocked } }
            slider.onSlideCompleteListener!!.onSlideComplete(slider)
            repeat(10) {
                ShadowLooper.idleMainLooper()
                // This return inside the inline repeat leaves slideUntilPlaced itself, with the
                // first order whose id is new.
                app.server.trade.orders(EMAIL).firstOrNull { it.id !in before }?.let { return it }
                Thread.sleep(100)
            }
        }
        // If no round places an order, the failure lists everything the sheet shows.
        throw AssertionError("no order was placed; the sheet shows ${app.texts(sheet)}")
    }

    /**
     * The balance field of the server's entry for [currency]; first throws if the user has no such
     * entry.
     */
    private fun balance(currency: String): BigDecimal =
        app.server.balances(EMAIL).first { it.currency == currency }.balance

    @Test
    fun anInstantBuyOfAQuantityIsPlacedAndMovesTheBalances() {
        val sheet = openSheet()
        val form = sheet.binding.instantOrderView
        typeInstant(form, "0.01")
        // The total is estimated from the book's best ask, with 1% to spare.
        amountIn(field(form, R.id.totalEditText), "202")
        val order = slideUntilPlaced(sheet)
        assertEquals(listOf(TradeAlgorithm.INSTANT.id, OrderStatus.DONE), listOf(order.algorithmId, order.status))
        assertEquals(0, BigDecimal("0.01").compareTo(order.quantity))
        // The buy costs 0.01 × 20000 = 200, so USD falls from 1000 to 800 and BTC rises from 0.5
        // to 0.51.
        assertEquals(0, BigDecimal("800").compareTo(balance("usd")))
        assertEquals(0, BigDecimal("0.51").compareTo(balance("btc")))
    }

    @Test
    fun thePercentAndMaxButtonsFillTheQuantityOfASell() {
        val sheet = openSheet(buy = false)
        val quantity = field(sheet.binding.instantOrderView, R.id.quantityEditText)
        // 50% of the 0.5 BTC balance fills 0.25; the max control then fills the whole 0.5.
        app.tap(sheet.binding.tradePercentView.findViewById(R.id.fiftyPercentTextView))
        amountIn(quantity, "0.25")
        app.tap(sheet.binding.maxSellAmountContainer)
        amountIn(quantity, "0.5")
        assertEquals(0, BigDecimal("0.5").compareTo(slideUntilPlaced(sheet).quantity))
        // Selling all 0.5 BTC leaves a zero BTC balance.
        assertEquals(0, BigDecimal.ZERO.compareTo(balance("btc")))
    }

    @Test
    fun anInstantOrderBelowTheMinimumOrAboveTheBalanceIsRefused() {
        val sheet = openSheet()
        // 0.0001 × 20000 = 2 USD, below the 5 USD minimum.
        typeInstant(sheet.binding.instantOrderView, "0.0001")
        slide(sheet)
        app.shows(chart, "Order amount must be at least \$5 USD.")
        // 1 BTC costs about 20000 USD, more than the 1000 USD balance.
        typeInstant(sheet.binding.instantOrderView, "1")
        slide(sheet)
        app.shows(chart, "Order amount exceeds USD balance.")
        // Runs the main looper a second ahead, so any late placement would have reached the server
        // before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(app.server.trade.orders(EMAIL).isEmpty())
    }

    @Test
    fun aMarketBuyOfATotalIsFilled() {
        val sheet = openSheet()
        val form = chooseType(sheet, "Market", OrderFormType.MARKET)
        // A market buy of 100 USD at the 20000 ask gets 100 / 20000 = 0.005 BTC, so USD goes from
        // 1000 to 900 and BTC from 0.5 to 0.505.
        val order = slideUntilPlaced(sheet, field(form, R.id.amountEditText) to "100")
        assertEquals(listOf(TradeAlgorithm.MARKET.id, OrderStatus.DONE), listOf(order.algorithmId, order.status))
        assertEquals(0, BigDecimal("900").compareTo(balance("usd")))
        assertEquals(0, BigDecimal("0.505").compareTo(balance("btc")))
    }

    @Test
    fun aLimitBuyRestsAtItsPriceOnTheChosenDestination() {
        val sheet = openSheet()
        val form = chooseType(sheet, "Limit", OrderFormType.LIMIT)
        app.tap(form.findViewById(R.id.destinationTextView))
        // OX is picked through the arrow of its row, and the label then shows OX, compared
        // ignoring case.
        app.chooseOnNextScreen("OX", R.id.arrowImageView)
        app.settle { form.findViewById<TextView>(R.id.destinationTextView).text.toString().takeIf { it.equals("OX", ignoreCase = true) } }
        val order = slideUntilPlaced(sheet, field(form, R.id.limitPriceEditText) to "19000", field(form, R.id.quantityEditText) to "0.01")
        assertEquals(listOf(TradeAlgorithm.LIMIT.id, OrderStatus.STARTED), listOf(order.algorithmId, order.status))
        assertEquals(0, BigDecimal("19000").compareTo(order.price))
        // The server records which destination the order was sent to.
        assertEquals("OX", app.server.trade.destination(order.id))
        // It fills once the market comes down to its price.
        app.server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("18990"), open = BigDecimal("19500")))
        // placed() reads the first order on the server, which is the only one in this test.
        assertEquals(OrderStatus.DONE, placed().status)
    }

    @Test
    fun stopAndTrailingStopSellsWaitForTheirTrigger() {
        var sheet = openSheet(buy = false)
        var form = chooseType(sheet, "Stop", OrderFormType.STOP)
        // A sell stop of 0.1 BTC that triggers at 19000; the server keeps the trigger as the
        // order's price.
        val stop = slideUntilPlaced(sheet, field(form, R.id.amountEditText) to "0.1", field(form, R.id.triggerPriceEditText) to "19000")
        assertEquals(listOf(TradeAlgorithm.STOP.id, OrderStatus.STARTED), listOf(stop.algorithmId, stop.status))
        assertEquals(0, BigDecimal("19000").compareTo(stop.price))

        // Placing the stop closed the sheet, so it is opened again for the second order.
        sheet = reopenSheet(buy = false)
        form = chooseType(sheet, "Trailing Stop", OrderFormType.TRAILING_STOP)
        val trailing = slideUntilPlaced(sheet, field(form, R.id.amountEditText) to "0.1", field(form, R.id.trailingPriceEditText) to "500")
        assertEquals(listOf(TradeAlgorithm.TRAILING_STOP.id, OrderStatus.STARTED), listOf(trailing.algorithmId, trailing.status))
        // The market falls 600: the trailing stop (500 under the high) sells, the stop at 19000 not yet.
        app.server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("19400"), open = BigDecimal("19500")))
        val orders = app.server.trade.orders(EMAIL).associateBy { it.id }
        assertEquals(listOf(OrderStatus.STARTED, OrderStatus.DONE), listOf(orders.getValue(stop.id).status, orders.getValue(trailing.id).status))
    }

    @Test
    fun smartRoutingIocPolarBearAndSniperOrdersAreSentWithTheirAlgorithms() {
        var sheet = openSheet()
        val kinds = listOf(
            Triple("Smart Routing", OrderFormType.SMART_ROUTING, TradeAlgorithm.SMART_ROUTING),
            Triple("Ioc", OrderFormType.IOC, TradeAlgorithm.IOC),
            Triple("Polar Bear", OrderFormType.POLAR_BEAR, TradeAlgorithm.POLAR_BEAR),
            Triple("Sniper", OrderFormType.SNIPER, TradeAlgorithm.SNIPER),
        )
        for ((index, kind) in kinds.withIndex()) {
            // Every kind after the first needs a new sheet, because the previous placement closed
            // the last one.
            if (index > 0) sheet = reopenSheet(buy = true)
            val form = chooseType(sheet, kind.first, kind.second)
            slideUntilPlaced(sheet, field(form, R.id.limitPriceEditText) to "19000", field(form, R.id.quantityEditText) to "0.01")
        }
        // Reversed so the orders run in placement order and line up with kinds.
        val orders = app.server.trade.orders(EMAIL).reversed()
        assertEquals(kinds.map { it.third.id }, orders.map { it.algorithmId })
        // An IOC that the market did not reach at once is cancelled; the others rest.
        assertEquals(listOf(OrderStatus.STARTED, OrderStatus.CANCELED, OrderStatus.STARTED, OrderStatus.STARTED), orders.map { it.status })
    }

    /** The sheet again from the chart screen, once the placed order has closed the last one. */
    private fun reopenSheet(buy: Boolean): OrderView {
        val b = ActivityCurrencyChartBinding.bind(app.root(chart))
        // Waits until the closed sheet is no longer showing, so a new dialog can be told apart
        // from it by identity.
        val old = app.settle { chart.bottomSheetDialog?.takeIf { !it.isShowing } }
        // The last order's close may still hide a new sheet: the user opens it again.
        return app.settle {
            app.tap(if (buy) b.buyButton else b.sellButton)
            // The sleep and the looper run give the tap time to open a dialog. The block repeats
            // the tap until a new, showing dialog holds an OrderView.
            Thread.sleep(300)
            ShadowLooper.idleMainLooper()
            chart.bottomSheetDialog?.takeIf { it !== old && it.isShowing }?.window?.decorView?.let(::findSheet)
        }
    }

    private companion object {
        /**
         * One ask at 20000 and one bid at 19900, five BTC each, deep enough for every quantity
         * used here; the instant and market figures above are priced from the 20000 ask.
         */
        val BOOK = OrderBook(
            asks = listOf(OrderBookOffer(BigDecimal("20000"), BigDecimal("5"))),
            bids = listOf(OrderBookOffer(BigDecimal("19900"), BigDecimal("5"))),
        )
    }
}
