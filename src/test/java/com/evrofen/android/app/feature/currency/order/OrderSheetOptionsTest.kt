/*
 * Tests the chart's order sheet beyond the instant form. setUp signs in with 1000 USD and an empty
 * BTC balance, sets a one-level book around 20000, and loads the user and the markets. openSheet
 * opens the chart through the navigator, taps Buy and finds the OrderView inside the bottom-sheet
 * dialog. The chart starts the option screens for a result, and choose plays that round trip: it
 * opens the requested activity by class name, lets the test act on it, and feeds its result back.
 * The order-type, destination, routing and TWAP picks all return this way. Orders are then sent by
 * calling the place-order button's slide listener, and the server's recorded orders and requests
 * are checked.
 */
package com.evrofen.android.app.feature.currency.order

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.model.RoutingOption
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.OrderBookOffer
import com.evrofen.android.databinding.ActivityTwapInstructionBinding
import com.evrofen.android.databinding.ViewOrderGorillaBinding
import com.evrofen.android.databinding.ViewOrderHareBinding
import com.evrofen.android.databinding.ViewOrderTwapBinding
import com.evrofen.android.databinding.ViewTimeUnitBinding
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.OrderSide
import unnamed.OrderFormType

/** The chart's order sheet: choosing its order type, the option screens of hare and TWAP orders, closing a position. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderSheetOptionsTest {
    private val app = AppScreens()

    @Before
    fun setUp() {
        app.signIn()
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        // A BTC balance with no amounts, so the position test can later raise it and watch the
        // sheet follow.
        app.server.setBalance(EMAIL, Balance("btc"))
        app.server.setOrderBook("btcusd", OrderBook(
            asks = listOf(OrderBookOffer(BigDecimal("20010"), BigDecimal("2"))),
            bids = listOf(OrderBookOffer(BigDecimal("19990"), BigDecimal("2"))),
        ))
        // As the app's start and its main screen do: the signed-in user (with its balances) and
        // the markets load.
        app.component.userRepositoryProvider.get().current().blockingGet()
        app.component.accountProvider.get().refresh()
    }

    @After
    fun tearDown() = app.close()

    /** The BTC/USD chart, opened as the app's navigator opens it, with its order sheet on the buy side. */
    private fun openSheet(): Pair<CurrencyChartActivity, OrderView> {
        // The navigator takes the base currency first and then the quote, the reverse of the
        // chart's Extra.
        val chart = app.navigate { showCurrencyChart("btc", "usd") } as CurrencyChartActivity
        // Waiting for the $1,000.00 balance means the chart has its data before Buy is tapped.
        app.shows(chart, "\$1,000.00")
        app.tap(chart.findViewById(R.id.buyButton))
        // The OrderView sits somewhere in the dialog's window, so the decor view is searched for
        // it.
        val sheet = app.settle { chart.bottomSheetDialog?.window?.decorView?.let(::findOrderView) }
        // A non-blank order-type label means the sheet has set up its default form.
        app.settle { sheet.binding.orderTypeTextView.text.takeIf { it.isNotBlank() } }
        return chart to sheet
    }

    /**
     * Returns the first OrderView found depth-first, or null if the tree has none.
     */
    private fun findOrderView(view: View): OrderView? = when (view) {
        is OrderView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findOrderView(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the screen that [chart] started for a result, lets [choose] act on it, and hands its result back. */
    private fun choose(chart: Activity, choose: (Activity) -> Unit) {
        // This is the intent the chart last started; its component names the screen to open.
        val request = app.nextIntent(chart)
        val screen = app.open(Class.forName(request.component!!.className).asSubclass(Activity::class.java), request)
        choose(screen)
        // The screen must have finished, and so set its result, before that result is delivered.
        assertTrue(screen.isFinishing)
        // Hands the screen's own result code and intent back to the chart, as happens when a
        // started-for-result screen returns.
        shadowOf(chart).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** Picks the order type named [name] on the order-type screen. */
    private fun switchTo(chart: Activity, sheet: OrderView, name: String) {
        app.tap(sheet.binding.orderTypeTextView)
        choose(chart) { types ->
            val list = types.findViewById<RecyclerView>(R.id.recyclerView)
            // Scrolls to the end of the list so its last rows are laid out and can be found by
            // their text.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            tapRow(types, name)
        }
        // The label is compared with [name] ignoring case.
        app.settle { sheet.binding.orderTypeTextView.text.takeIf { it.toString().equals(name, ignoreCase = true) } }
    }

    /** Taps the row that shows [text], or its [part] where the row takes taps there. */
    private fun tapRow(activity: Activity, text: String, part: Int? = null) {
        app.shows(activity, text)
        var view: View = findText(activity.window.decorView, text)!!
        // Without [part], climbs to the first ancestor with a click listener. With [part], climbs
        // to the first ancestor that contains a view with that id, such as the arrow of a
        // destination row or the switch of the post-only row.
        while (if (part == null) !view.hasOnClickListeners() else view.findViewById<View>(part) == null) view = view.parent as View
        app.tap(if (part == null) view else view.findViewById(part))
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Slides the sheet's place-order button to its end. */
    private fun slide(sheet: OrderView) {
        val button = sheet.binding.placeOrderButton
        // Calls the slide-complete listener directly, as a finished slide gesture would.
        button.onSlideCompleteListener!!.onSlideComplete(button)
    }

    @Test
    fun switchingTheOrderTypeShowsThatForm() {
        val (chart, sheet) = openSheet()
        // The flipper's child index equals the form type's code, so the sheet opens on the instant
        // form.
        assertEquals(OrderFormType.INSTANT.code, sheet.binding.viewFlipper.displayedChild)
        switchTo(chart, sheet, "Gorilla")
        assertEquals(OrderFormType.GORILLA.code, sheet.binding.viewFlipper.displayedChild)
        assertTrue(sheet.binding.gorillaOrderView.isShown)
    }

    @Test
    fun aHareOrderGoesWithTheDestinationAndRoutingChosenOnTheirScreens() {
        val (chart, sheet) = openSheet()
        switchTo(chart, sheet, "Hare")
        val hare = ViewOrderHareBinding.bind(sheet.binding.hareOrderView)
        app.tap(hare.destinationTextView)
        // DARKPOOL is picked through its row's arrow and SPEED through the row itself; the sheet
        // then shows them as Darkpool and Speed.
        choose(chart) { tapRow(it, "DARKPOOL", R.id.arrowImageView) }
        app.tap(hare.routingTextView)
        choose(chart) { tapRow(it, "SPEED") }
        app.shows(chart, "Darkpool")
        app.shows(chart, "Speed")
        app.type(hare.quantityEditText, "0.01")
        app.type(hare.limitPriceEditText, "19000")
        // 202.10 fits the best ask with 1% added, the rule the instant test states: 0.01 × 20010 ×
        // 1.01 = 202.101.
        app.shows(chart, "202.10")
        slide(sheet)
        val order = app.settle { app.server.trade.orders(EMAIL).firstOrNull() }
        assertEquals(TradeAlgorithm.HARE.id, order.algorithmId)
        assertEquals(OrderStatus.STARTED, order.status)
        assertEquals(DestinationOption.DARKPOOL, app.server.trade.placedWith(order.id)!!.destinationOption)
        assertEquals(RoutingOption.SPEED, app.server.trade.placedWith(order.id)!!.routingOption)
        // The resting hare buy holds its limit cost on the USD balance: 0.01 × 19000 = 190.
        assertEquals(0, BigDecimal("190").compareTo(app.server.balances(EMAIL).first { it.currency == "usd" }.hold))
    }

    @Test
    fun aGorillaOrderGoesWithTheDestinationChosenOnItsScreen() {
        val (chart, sheet) = openSheet()
        switchTo(chart, sheet, "Gorilla")
        val gorilla = ViewOrderGorillaBinding.bind(sheet.binding.gorillaOrderView)
        app.tap(gorilla.destinationTextView)
        choose(chart) { tapRow(it, "OX", R.id.arrowImageView) }
        app.type(gorilla.quantityEditText, "0.01")
        app.type(gorilla.limitPriceEditText, "19000")
        app.shows(chart, "202.10")
        slide(sheet)
        val order = app.settle { app.server.trade.orders(EMAIL).firstOrNull() }
        assertEquals(TradeAlgorithm.GORILLA.id, order.algorithmId)
        assertEquals(DestinationOption.OX, app.server.trade.placedWith(order.id)!!.destinationOption)
        // No routing was chosen, so the gorilla order goes with PRICE.
        assertEquals(RoutingOption.PRICE, app.server.trade.placedWith(order.id)!!.routingOption)
    }

    @Test
    fun anOrderBelowTheMinimumIsRefusedWithTheCodesMessage() {
        val (chart, sheet) = openSheet()
        switchTo(chart, sheet, "Hare")
        val hare = ViewOrderHareBinding.bind(sheet.binding.hareOrderView)
        // 0.0001 BTC at about 20000 comes to about 2 USD, below the 5 USD minimum, so the server
        // records no order.
        app.type(hare.quantityEditText, "0.0001")
        slide(sheet)
        app.shows(chart, "Order amount must be at least \$5 USD.")
        assertTrue(app.server.trade.orders(EMAIL).isEmpty())
    }

    @Test
    fun aTwapOrderGoesWithTheTimesAndPolicyOfTheTwapScreen() {
        val (chart, sheet) = openSheet()
        switchTo(chart, sheet, "Twap")
        val twap = ViewOrderTwapBinding.bind(sheet.binding.twapOrderView)
        app.tap(twap.optionLayout)
        choose(chart) { screen ->
            val instruction = ActivityTwapInstructionBinding.bind(app.root(screen))
            // Sets 1 in the hour field and 5 in the trade-minute field. The request carries them
            // in seconds: a duration of 1 × 3600 = 3600 and an interval of 5 × 60 = 300.
            app.type(ViewTimeUnitBinding.bind(instruction.hourTimeUnitView).timeEditText, "1")
            app.type(ViewTimeUnitBinding.bind(instruction.tradeMinuteTimeUnitView).timeEditText, "5")
            // Post only is turned on through its row's switch, and the sheet then shows that
            // policy.
            tapRow(screen, "Post only", R.id.selectSwitch)
            app.tap(instruction.continueButton)
        }
        app.shows(chart, "Post only")
        app.type(twap.quantityInput, "0.01")
        app.type(twap.limitPriceInput, "19000")
        app.shows(chart, "202.10")
        slide(sheet)
        val order = app.settle { app.server.trade.orders(EMAIL).firstOrNull() }
        assertEquals(TradeAlgorithm.TWAP.id, order.algorithmId)
        val request = app.server.trade.placedWith(order.id)!!
        assertEquals(300, request.intervalSeconds)
        assertEquals(3600, request.durationSeconds)
        assertEquals(true, request.postOnly)
    }

    @Test
    fun closingAPositionSetsTheOppositeSide() {
        val (_, sheet) = openSheet()
        // 0.5 BTC now makes a position. Tapping it offers to close the position, which turns the
        // sheet to the sell side.
        app.server.setBalance(EMAIL, Balance("btc", BigDecimal("0.5"), BigDecimal("0.5")))
        app.settle { sheet.binding.positionAmountTextView.text.takeIf { it.contains("0.5") } }
        app.tap(sheet.binding.positionBuyContainer)
        app.settle { sheet.binding.maxSellContainer.takeIf { it.isShown } }
        assertEquals(OrderSide.SELL, sheet.binding.tradeButton.sideRelay.value)
    }
}
