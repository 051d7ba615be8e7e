/*
 * Stakes and unstakes DOT through the staking screens against the in-process server, then reads
 * the server's balances and stakes to check the result. Each test first calls signIn, which sets
 * up a DOT market at 5, signs the user in, makes DOT stakeable from 1 and gives the user 40 DOT. A
 * stake screen is opened either from the staking list, whose result is handed back by hand, or
 * directly with its Extra under "extra_key". Two tests then close the server to see how the
 * screens report a call that gets no answer.
 */
package com.evrofen.android.app.feature.staking

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.app.feature.staking.currency.StakingCurrencyActivity
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity
import com.evrofen.android.app.feature.staking.stake.StakeActivity
import com.evrofen.android.client.model.StakeTransactionStatus
import com.evrofen.android.client.model.StakeableToken
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.databinding.ActivityStakingCurrencyBinding
import com.evrofen.android.databinding.ActivityStakingDetailBinding
import com.evrofen.android.databinding.ActivityStakingStakeBinding
import com.evrofen.android.databinding.ViewHolderStakingCurrencyBinding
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Staking a currency from the staking list, and unstaking from the staking detail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StakingScreensTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /**
     * findViewsWithText matches substrings without regard to case, so the exact comparison keeps
     * the key whose label is exactly the given text. first throws if no key matches.
     */
    private fun key(pad: View, text: String): View =
        ArrayList<View>().also { pad.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text }

    /**
     * Reads the DOT balance fresh from the server on every call. single throws if the user has no
     * DOT balance or more than one.
     */
    private fun dot() = app.server.balances(EMAIL).single { it.currency == "dot" }

    /** A signed-in user holding 40 DOT, which stakes from 1 DOT and trades at $5. */
    private fun signIn() {
        app.server.setCurrency(CryptoCurrency(id = 3, symbol = "dot", name = "Polkadot", precision = 8))
        app.server.setCurrencyPair(CurrencyPair("DOT/USD", "dotusd", "dot", "usd"))
        app.server.setTicker(DOT_TICKER)
        app.signIn()
        // Set after signing in, with 1 as the DOT staking value passed to StakingCurrency.
        app.server.money.setStakingCurrency(StakingCurrency(StakeableToken.DOT, BigDecimal.ONE))
        app.server.setBalance(EMAIL, Balance("dot", BigDecimal("40"), BigDecimal("40")))
    }

    @Test
    fun halfOfTheBalanceSlidToStakeIsStaked() {
        signIn()
        val list = app.open(StakingCurrencyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StakingCurrencyActivity::class.java))
        val rows = ActivityStakingCurrencyBinding.bind(app.root(list)).stakingCurrencyRecyclerView
        // Waits until the first row's view holder exists, then taps its stake button, which makes
        // the list start the stake screen.
        app.tap(ViewHolderStakingCurrencyBinding.bind(app.settle { rows.findViewHolderForAdapterPosition(0) }.itemView).stakeButton)

        val request = app.nextIntent(list)
        // The stake screen is opened with the list's own request intent, so it gets the same
        // extras.
        val stake = app.open(Class.forName(request.component!!.className) as Class<Activity>, request)
        val screen = ActivityStakingStakeBinding.bind(app.root(stake))
        app.shows(stake, "40 DOT")
        // The fifty-percent shortcut takes half of the 40 DOT shown, which is the 20 DOT checked
        // below.
        app.tap(stake.findViewById<View>(R.id.fiftyPercentTextView))
        screen.stakeButton.completeSlider()
        // Each round idles the main looper a second ahead, so delayed work after the slider runs.
        // The wait ends when the stake screen finishes.
        app.settle { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); stake.takeIf { it.isFinishing } }
        // The list and the stake screen were built separately, so the stake screen's result code
        // and intent are delivered to the list by hand. The list then shows its confirmation.
        shadowOf(list).receiveResult(request, shadowOf(stake).resultCode, shadowOf(stake).resultIntent)

        app.shows(list, "DOT staking requested")
        // compareTo is used because BigDecimal.equals also compares scale, so 20 and 20.00 would
        // not be equal.
        assertEquals(0, BigDecimal("20").compareTo(dot().stakingWallet))
        // 40 held minus 20 staked leaves 20 available.
        assertEquals(0, BigDecimal("20").compareTo(dot().available))
    }

    @Test
    fun moreThanTheAvailableBalanceIsNotStaked() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), StakeActivity::class.java)
            .putExtra("extra_key", StakeActivity.Extra(StakingCurrency(StakeableToken.DOT, BigDecimal.ONE)))
        val stake = app.open(StakeActivity::class.java, intent)
        val screen = ActivityStakingStakeBinding.bind(app.root(stake))
        app.shows(stake, "40 DOT")
        // Typing 5 and then 0 enters 50 DOT, which is more than the 40 held.
        listOf("5", "0").forEach { digit -> app.tap(key(screen.numberPadView, digit)) }
        screen.stakeButton.completeSlider()
        app.settle { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); app.texts(stake).firstOrNull { "less than or equal your available balance" in it } }
        // The rejected stake leaves all 40 DOT available.
        assertEquals(0, BigDecimal("40").compareTo(dot().available))
        // A stake that gets no answer, as with no network, says that it failed too.
        app.server.close()
        // The stake is now sent to a closed server, so the call gets no answer.
        screen.stakeButton.completeSlider()
        app.settle { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); app.texts(stake).firstOrNull { "DOT staking failed" in it } }
    }

    @Test
    fun anActiveStakeUnstakesFromTheStakingDetail() {
        signIn()
        // Stakes 10 DOT through the app's repository, not through the screens, so the detail opens
        // with one active stake. The call must succeed within 10 seconds.
        assertTrue(app.component.stakingRepositoryProvider.get().stake(BigDecimal("10"), "dot", null).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        val intent = Intent(RuntimeEnvironment.getApplication(), StakingDetailActivity::class.java)
            .putExtra("extra_key", StakingDetailActivity.Extra(StakeableToken.DOT))
        val detail = app.open(StakingDetailActivity::class.java, intent)
        val stakes = ActivityStakingDetailBinding.bind(app.root(detail)).activeStakeRecyclerView
        // The detail values the stakes at the next DOT ticker of the feed.
        app.tap(app.settle { app.server.setTicker(DOT_TICKER); stakes.findViewHolderForAdapterPosition(0) }.itemView.findViewById(R.id.unstake))

        val dialog = app.settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // shows also reads the texts of the open dialog, where the unstake appears as -10.
        app.shows(detail, "-10")
        // Confirming in the dialog sends the unstake request.
        app.tap(dialog.findViewById(R.id.confirmButton))
        app.shows(detail, "DOT unstake request submitted")
        // The single stake is marked UNSTAKED and its 10 DOT return: 30 + 10 = 40 available.
        assertEquals(StakeTransactionStatus.UNSTAKED, app.server.money.stakes(EMAIL).single().status)
        assertEquals(0, BigDecimal("40").compareTo(dot().available))
        // With no answer from the server, staking more says that something went wrong.
        app.server.close()
        app.tap(ActivityStakingDetailBinding.bind(app.root(detail)).stakeButton)
        // With the server closed, the stake button's call fails and the screen shows the generic
        // unknown-error string.
        app.shows(detail, detail.getString(R.string.common_error_unknown))
    }

    private companion object {
        /**
         * Last and open are both 5, so DOT is valued at 5. signIn sets this ticker, and the detail
         * test sends it again.
         */
        val DOT_TICKER = Ticker(pair = "dotusd", last = BigDecimal("5"), open = BigDecimal("5"))
    }
}
