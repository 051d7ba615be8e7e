/*
 * Fills the server with 120 transactions and checks the history screen: its pages, its trades and
 * transactions checkboxes, and the asset filter screen it opens. The history first shows 100 rows
 * and loads the rest when it is scrolled to the end. The filter's result is handed back to the
 * history by hand, just as an activity result would arrive.
 */
package com.evrofen.android.app.feature.transaction

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.AppScreens
import com.evrofen.android.R
import com.evrofen.android.app.feature.assetfilter.AssetFilterActivity
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.response.Transaction
import com.evrofen.android.databinding.ActivityAssetFilterBinding
import com.evrofen.android.databinding.ActivityTransactionBinding
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The transaction history (pages, filters) and the asset filter it opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TransactionHistoryTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /**
     * Returns the content root view that the generated binding classes bind to.
     */
    private fun binding(activity: Activity) = app.root(activity)

    /** 120 transactions: every third a BTC buy, the others USD deposits. */
    private fun openHistory(): Pair<Activity, ActivityTransactionBinding> {
        app.signIn()
        for (i in 1..120) {
            // Every multiple of 3 is a buy, so 40 transactions (3, 6, …, 120) are BTC buys and 80
            // are USD deposits.
            val buy = i % 3 == 0
            // Each transaction is one minute after the one before, so all 120 have distinct,
            // ordered times.
            app.server.main.addTransaction(AppScreens.EMAIL, Transaction(
                day = DateTime(2026, 1, 1, 0, 0).plusMinutes(i), action = if (buy) TransactionAction.BUY else TransactionAction.DEPOSIT,
                currency = "usd", targetCurrency = if (buy) "btc" else "usd",
            ))
        }
        // The history is opened only after all transactions exist, so its first page reads the
        // full set.
        val screen = app.open(TransactionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java))
        return screen to ActivityTransactionBinding.bind(binding(screen))
    }

    /**
     * Waits until the adapter holds exactly the given count. A count that goes past it never
     * matches, and settle fails after its 200 tries.
     */
    private fun rows(list: RecyclerView, count: Int) = app.settle { list.adapter?.itemCount?.takeIf { it == count } }

    @Test
    fun furtherPagesFollowWithoutRepeatsAndTheFiltersKeepTheirActions() {
        val (screen, binding) = openHistory()
        rows(binding.historyRecyclerView, 100)
        app.scrollToBottom(binding.historyRecyclerView)
        // One scroll brings the remaining 20 rows: 100 + 20 = 120.
        rows(binding.historyRecyclerView, 120)
        app.scrollToBottom(binding.historyRecyclerView)
        // A second scroll past the last page must add nothing. The pause gives any extra load time
        // to arrive before the count is checked again.
        Thread.sleep(500)
        rows(binding.historyRecyclerView, 120)
        app.tap(binding.tradesCheckBox)
        // With trades checked, only the 40 BTC buys remain.
        rows(binding.historyRecyclerView, 40)
        app.shows(screen, "BTC")
        // Trades and transactions both checked keep nothing: the empty notice shows.
        app.tap(binding.transactionsCheckBox)
        app.settle { binding.emptyLinearLayout.takeIf { it.isShown && !binding.historyRecyclerView.isShown } }
    }

    @Test
    fun theAssetFilterHandsItsSelectionBack() {
        val (screen, binding) = openHistory()
        rows(binding.historyRecyclerView, 100)
        val filterIntent = app.tapForNext(screen, binding.filterRelativeLayout)
        val filter = app.open(AssetFilterActivity::class.java, filterIntent)
        val list = ActivityAssetFilterBinding.bind(binding(filter)).assetRecyclerView
        fun box(symbol: String) = app.settle {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { app.texts(it).contains(symbol) }?.findViewById<CheckBox>(R.id.checkBox)
        }
        // Both boxes are checked before clear so that the check below shows clear unchecks them.
        app.tap(box("BTC"))
        app.tap(box("USD"))
        shadowOf(filter).clickMenuItem(R.id.clear)
        // box finds the row again by its text, so the check reads the checkbox as it is after
        // clear.
        assertEquals(false, box("USD").isChecked)
        // Only BTC is checked when the selection is applied.
        app.tap(box("BTC"))
        app.tap(ActivityAssetFilterBinding.bind(binding(filter)).applyButton)
        // The filter sets its result intent when apply is tapped. The history does not receive it
        // on its own, so the result is passed back by hand below.
        val result = shadowOf(filter).resultIntent
        assertEquals(listOf("btc"), result.getParcelableExtra<AssetFilterActivity.ResultExtra>("result_extra")!!.currencies.map { it.symbol })
        shadowOf(screen).receiveResult(filterIntent, Activity.RESULT_OK, result)
        app.shows(screen, "BTC")
        rows(binding.historyRecyclerView, 34)
    }
}
