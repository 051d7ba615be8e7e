/*
 * Checks the position screen against positions placed on the server for the signed-in account. The
 * position helper fixes every field except the id, status, symbol, quantity, open price and close
 * time, and passes the quantity in two places. Each test opens the screen directly and reads its
 * visible text.
 */
package com.evrofen.android.app.feature.main.account.position

import android.content.Intent
import com.evrofen.android.AppScreens
import com.evrofen.android.client.response.PostTradeSettlePosition
import com.evrofen.android.databinding.ActivityPositionBinding
import java.math.BigDecimal
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** Open positions grouped by loan currency, and the settlement history. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PositionActivityTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    private fun position(id: Long, status: String, symbol: String, qty: String, price: String, closed: DateTime? = null) = PostTradeSettlePosition(
        id, status, DateTime(2026, 1, 2, 10, 0), closed, symbol, BigDecimal(qty), "usd", BigDecimal(qty), "${symbol}usd",
        0.0365, BigDecimal("0.01"), "long", id, null, 0.0, BigDecimal(price),
    )

    @Test
    fun openPositionsAndTheSettlementHistoryShow() {
        app.signIn()
        app.server.addPosition(AppScreens.EMAIL, position(1, "active", "btc", "2", "100"))
        app.server.addPosition(AppScreens.EMAIL, position(2, "active", "btc", "1", "130"))
        app.server.addPosition(AppScreens.EMAIL, position(3, "closed", "eth", "5", "10", DateTime(2026, 1, 3, 10, 0)))
        val screen = app.open(PositionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PositionActivity::class.java))
        // Only the two active BTC positions are counted here; the closed ETH position is left out
        // of this view.
        app.shows(screen, "BTC(2)")
        // $110 fits an average weighted by quantity: (2 × 100 + 1 × 130) / 3 = 110. A plain
        // average would give 115.
        app.shows(screen, "$110")
        assertFalse(app.texts(screen).any { "ETH" in it })
        // Expanding the group shows each position, at its own open price.
        val binding = ActivityPositionBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // The group title is found by its text, and its parent is tapped to expand the group.
        val title = ArrayList<android.view.View>().also { screen.window.decorView.findViewsWithText(it, "BTC(2)", android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
        app.tap(title.parent as android.view.View)
        app.shows(screen, "$130.00")
        // The selection view's second child switches to the settlement history, where the closed
        // ETH position and its settle amount appear.
        app.tap(binding.positionSelectionView.getChildAt(1))
        app.shows(screen, "ETH")
        app.shows(screen, "Settle Amount")
    }

    @Test
    fun positionsWhoseLoanIsRepaidStillShow() {
        app.signIn()
        // A zero quantity still counts as a position, so the group reads BTC(1).
        app.server.addPosition(AppScreens.EMAIL, position(1, "active", "btc", "0", "100"))
        val screen = app.open(PositionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PositionActivity::class.java))
        app.shows(screen, "BTC(1)")
    }
}
