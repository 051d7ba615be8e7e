/*
 * Opens the main screen on a chosen tab in Robolectric, after posting the signed-in event and
 * marking the biometric offer as answered. It checks each tab against data that the test first
 * puts on the server. This covers the home market list with its chips, search, sort headers and
 * live tickers, the portfolio total, the wallet table and its sort order, the post-trade
 * settlement metrics, the action sheet's rows and the staking list. Helpers find views by exact
 * text, climb to the view that takes a tap and open the action sheet. The screen qualifier gives a
 * tall screen, so more list rows are laid out at once. The until helper wraps app.settle and, when
 * it times out, reports the last value together with the server's calls and subscribed feeds.
 */
package com.evrofen.android.app.feature.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity
import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity
import com.evrofen.android.app.feature.signin.signin.SignInActivity
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.evrofen.android.app.feature.staking.currency.StakingCurrencyActivity
import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity
import com.evrofen.android.client.model.StakeableToken
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.PostTradeSettleResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.databinding.ActivityMainBinding
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.Event

/** The main screen's tabs and action sheet, from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w480dp-h1600dp")
class MainScreenTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /** The main screen on [tab], opened with the intent the app's navigator makes for it. */
    private fun open(tab: MainTab): Pair<MainActivity, ActivityMainBinding> {
        // What the sign-in screen tells the app once signed in (the socket may already be open).
        app.component.eventBusProvider.get().post(Event.SignedInEvent)
        // The user has answered the offer to enable biometrics before, so no dialog is in the way.
        app.component.settingPreferencesProvider.get().setBiometricPrompted()
        val main = app.openTab(tab)
        return main to ActivityMainBinding.bind(app.root(main))
    }

    /**
     * nextIntent consumes the next started intent, and the !! fails the test if that intent names
     * no component.
     */
    private fun opened(from: Activity): String = app.nextIntent(from).component!!.className

    /**
     * Searches depth first for the first TextView whose whole text equals [text], and settle
     * retries until one appears.
     */
    private fun textView(root: View, text: String): TextView = app.settle {
        fun find(view: View): TextView? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(root)
    }

    /** The view that takes a tap on [view]: it or the nearest parent with a click listener. */
    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    /** The action sheet, opened with the send/receive button. */
    private fun sheet(binding: ActivityMainBinding): View {
        app.tap(binding.sendReceiveButton)
        // The latest dialog counts only if it is a bottom sheet that is showing; its decor view is
        // where findViewById looks for the sheet's rows.
        return app.settle { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it.isShowing } }.window!!.decorView
    }

    private fun rows(binding: ActivityMainBinding): List<String> =
        app.texts(binding.homeView.binding.currencyRecyclerView).filter { "/" in it }

    private fun addMarket(symbol: String, base: String, quote: String, vwap: String, volume: String) {
        app.server.setCurrencyPair(CurrencyPair(symbol, base + quote, base, quote))
        // The pair's id is base plus quote, which is also the ticker's key; last, open and vwap
        // are equal, so the market starts with no change.
        app.server.setTicker(Ticker(pair = base + quote, last = BigDecimal(vwap), open = BigDecimal(vwap), vwap = BigDecimal(vwap), volume = BigDecimal(volume)))
    }

    /** Waits until [value] passes [check]; a failure tells the last value seen. */
    private fun <T> until(value: () -> T, check: (T) -> Boolean): T {
        // last keeps each value read, so the failure message can show what the screen had instead.
        var last: T? = null
        return try {
            app.settle { value().also { last = it }.takeIf(check) }
        } catch (e: AssertionError) {
            throw AssertionError("last seen: $last; calls ${app.server.calls()}; feeds ${app.server.subscribedFeeds()}")
        }
    }

    @Test
    fun theAppOpensOnTheGivenTab() {
        app.signIn()
        val (_, binding) = open(MainTab.WALLET)
        app.settle { binding.walletView.takeIf { it.isShown } }
        assertEquals(R.id.navigationWallet, binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun signedOutATabOtherThanHomeOpensSignIn() {
        val (main, _) = open(MainTab.HOME)
        app.tap(main.findViewById(R.id.navigationStaking))
        assertEquals(SignInActivity::class.java.name, opened(main))
    }

    @Test
    fun theHomeTabFiltersSearchesSortsAndFollowsTheTickers() {
        app.server.setCurrency(CryptoCurrency(id = 3, symbol = "eth", name = "Ether", precision = 8))
        addMarket("ETH/USD", "eth", "usd", "1500", "40")
        addMarket("ETH/BTC", "eth", "btc", "0.075", "1")
        app.signIn()
        val (main, binding) = open(MainTab.HOME)
        // Three rows means BTC/USD plus the two markets added above.
        until({ rows(binding) }) { it.size == 3 }

        app.tap(textView(binding.homeView.binding.filterCurrencyView, "BTC"))
        // The BTC chip keeps only pairs quoted in BTC, which leaves ETH/BTC.
        until({ rows(binding) }) { it == listOf("ETH/BTC") }
        app.tap(textView(binding.homeView.binding.filterCurrencyView, "ALL"))
        app.type(binding.homeView.binding.searchEditText, "eth")
        until({ rows(binding) }) { it.toSet() == setOf("ETH/USD", "ETH/BTC") }
        app.type(binding.homeView.binding.searchEditText, "")
        until({ rows(binding) }) { it.size == 3 }

        // Volume (in USD) ascending, then descending; then price ascending.
        app.tap(binding.homeView.binding.volumeHeaderLinearLayout)
        // ETH/USD's 40 traded at 1500 comes to 60,000 USD and puts it between ETH/BTC, which is
        // lowest, and BTC/USD.
        until({ rows(binding) }) { it == listOf("ETH/BTC", "ETH/USD", "BTC/USD") }
        app.tap(binding.homeView.binding.volumeHeaderLinearLayout)
        until({ rows(binding) }) { it == listOf("BTC/USD", "ETH/USD", "ETH/BTC") }
        app.tap(binding.homeView.binding.priceHeaderLinearLayout)
        // Price ascending puts 0.075 (ETH/BTC) before 1500 (ETH/USD), with BTC/USD last.
        until({ rows(binding) }) { it == listOf("ETH/BTC", "ETH/USD", "BTC/USD") }

        // A new ethusd ticker reaches the open screen without any tap and is shown with a
        // thousands separator.
        app.server.setTicker(Ticker(pair = "ethusd", last = BigDecimal("1750"), open = BigDecimal("1500"), vwap = BigDecimal("1750"), volume = BigDecimal("40")))
        app.shows(main, "1,750")
    }

    @Test
    fun homeShowsThePortfolioTotalAndItsChange() {
        app.signIn()
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        app.server.setBalance(EMAIL, Balance("btc", BigDecimal("2"), BigDecimal("2")))
        val (main, binding) = open(MainTab.HOME)
        // 1000 + 2 x 20000 now, against 1000 + 2 x 19500 a day ago.
        app.shows(main, "41,000")
        // 41,000 against 40,000 is a gain of 1,000, and 1,000 / 40,000 is 2.5%.
        until({ binding.homeView.binding.balancePercentChangeTextView.text.toString() }) { "2.5" in it }
    }

    @Test
    fun aPostTradeSettlementAccountShowsItsMetricsWithTheirExplanations() {
        app.signIn()
        app.server.main.setPostTradeSettlementEnabled(EMAIL, true)
        // The checks below show what the amounts are: exposure 2,500, available exposure 1,500,
        // equity 1,000 and exposure limit 4,000.
        app.server.setPostTradeSettlement(EMAIL, PostTradeSettleResponse(BigDecimal("2500"), BigDecimal("1500"), BigDecimal("1000"), BigDecimal.ZERO, BigDecimal("4000"), 0.2f))
        val (main, binding) = open(MainTab.WALLET)
        val equity = binding.walletView.binding.equityView
        app.settle { equity.takeIf { it.isShown && it.binding.exposureLimitTextView.text.contains("4,000") } }
        assertTrue(equity.binding.exposureTextView.text.contains("2,500"))
        assertTrue(equity.binding.availableExposureTextView.text.contains("1,500"))
        assertTrue(equity.binding.equityTextView.text.contains("1,000"))
        app.tap(equity.binding.availableExposureLabelTextView)
        // With these numbers the explained rule holds: 4,000 - 2,500 = 1,500.
        app.shows(main, "Available Exposure = your Exposure Limit - Exposure")
    }

    @Test
    fun theWalletListsBalancesInTheChosenOrderAndATapOpensTheAssetsDetails() {
        app.signIn()
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("9"), BigDecimal("9")))
        app.server.setBalance(EMAIL, Balance("btc", BigDecimal("7"), BigDecimal("7")))
        val (main, binding) = open(MainTab.WALLET)
        val table = binding.walletView.binding.walletTableView
        until({ app.texts(table) }) { "BTC" in it && "USD" in it }
        // Balance ascending (btc 7, usd 9), then descending.
        app.tap(clickable(textView(table, "Balance")))
        // Filtering to the two symbols drops the amounts and headers and leaves only the row
        // order.
        until({ app.texts(table).filter { it == "BTC" || it == "USD" } }) { it == listOf("BTC", "USD") }
        app.tap(clickable(textView(table, "Balance")))
        until({ app.texts(table).filter { it == "BTC" || it == "USD" } }) { it == listOf("USD", "BTC") }
        // The asset and price headers too: asset ascending, then price (usd has no ticker) ascending and descending.
        for ((header, order) in listOf("Asset" to listOf("BTC", "USD"), "Price" to listOf("USD", "BTC"), "Price" to listOf("BTC", "USD"))) {
            app.tap(clickable(textView(table, header)))
            until({ app.texts(table).filter { it == "BTC" || it == "USD" } }) { it == order }
        }
        // tapForNext taps the BTC row and returns the intent it starts, whose extra carries that
        // row's balance.
        val details = app.tapForNext(main, clickable(textView(table, "BTC")))
        assertEquals(CurrencyDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("btc", details.getParcelableExtra<CurrencyDetailsActivity.Extra>("extra_key")!!.balance.currency)
    }

    @Test
    fun depositAndWithdrawOpenTheCurrencySelection() {
        app.signIn()
        val (main, binding) = open(MainTab.WALLET)
        val deposit = app.tapForNext(main, binding.walletView.binding.depositButton)
        assertEquals(CurrencySelectionActivity::class.java.name, deposit.component!!.className)
        assertEquals(CurrencySelectionActivity.TransferType.DEPOSIT, deposit.getParcelableExtra<CurrencySelectionActivity.Extra>("extra_key")!!.selection)
        // The withdraw row is reached through the action sheet rather than through the wallet's
        // withdraw button.
        app.tap(sheet(binding).findViewById(R.id.withdrawRelativeLayout))
        val withdraw = app.nextIntent(main)
        assertEquals(CurrencySelectionActivity::class.java.name, withdraw.component!!.className)
        assertEquals(CurrencySelectionActivity.TransferType.WITHDRAW, withdraw.getParcelableExtra<CurrencySelectionActivity.Extra>("extra_key")!!.selection)
    }

    @Test
    fun signedOutADepositFromTheActionSheetOpensGetStarted() {
        val (main, binding) = open(MainTab.HOME)
        app.tap(sheet(binding).findViewById(R.id.depositRelativeLayout))
        assertEquals(GetStartedActivity::class.java.name, opened(main))
    }

    @Test
    fun buySellAndTradeFromTheActionSheetOpenThePairSelectionAndStakeTheStakingList() {
        app.signIn()
        val (main, binding) = open(MainTab.HOME)
        // Buy opens the selection in BUY_SELL mode and sell opens it in TRADE mode; the sheet is
        // opened anew for each row.
        for ((row, kind) in listOf(R.id.buyRelativeLayout to PairSelectionActivity.PairKind.BUY_SELL, R.id.sellRelativeLayout to PairSelectionActivity.PairKind.TRADE)) {
            app.tap(sheet(binding).findViewById(row))
            val intent = app.nextIntent(main)
            assertEquals(PairSelectionActivity::class.java.name, intent.component!!.className)
            assertEquals(kind, intent.getParcelableExtra<PairSelectionActivity.Extra>("extra_key")!!.selection)
        }
        app.tap(sheet(binding).findViewById(R.id.stakeRelativeLayout))
        assertEquals(StakingCurrencyActivity::class.java.name, opened(main))
    }

    @Test
    fun depositWhileTransfersAreDisabledOpensNothing() {
        app.signIn()
        // With transfers not allowed, neither button may start an activity or close the main
        // screen.
        app.server.main.setTransfersAllowed(EMAIL, false)
        val (main, binding) = open(MainTab.WALLET)
        app.tap(binding.walletView.binding.depositButton)
        app.tap(binding.walletView.binding.withdrawButton)
        // The pause lets a late background result post to the main looper, and idling runs it, so
        // any start it makes would be caught.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theStakingTabShowsStakesWithTheirApyAndHistoryAndATapOpensTheDetail() {
        app.signIn()
        app.server.setCurrency(CryptoCurrency(id = 4, symbol = "dot", name = "Polkadot", precision = 8))
        app.server.money.setStakingCurrency(StakingCurrency(StakeableToken.DOT, BigDecimal.ONE))
        app.server.setBalance(EMAIL, Balance("dot", BigDecimal("10"), BigDecimal("10")))
        // Stakes 4 of the 10 DOT through the app's own repository before the screen opens, so the
        // active list has an entry; blockingGet waits for the call to return.
        assertTrue(app.component.stakingRepositoryProvider.get().stake(BigDecimal("4"), "dot", null).blockingGet().isRight)
        val (main, binding) = open(MainTab.STAKING)
        val staking = binding.stakingView.binding
        // The list is read only once both the coin's name and its APY range have shown.
        app.settle { app.texts(staking.activeStakingRecyclerView).takeIf { "Polkadot" in it && "12% - 14%" in it } }

        val detail = app.next(main, app.settle { staking.activeStakingRecyclerView.getChildAt(0) })
        assertEquals(StakeableToken.DOT, detail.intent.getParcelableExtra<StakingDetailActivity.Extra>("extra_key")!!.stakingCurrency)
        // A reward paid meanwhile shows in the history once the detail's result is back.
        app.server.money.payReward(EMAIL, "dot", BigDecimal("0.25"))
        // Going back finishes the detail, and its result code and intent are then read from its
        // shadow.
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
        // Robolectric does not pass results between activities on its own, so the detail's result
        // is handed to the main screen here.
        shadowOf(main).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        app.tap(textView(staking.stakeSelectionView, "HISTORY"))
        // The reward paid above shows as a REWARD line once the history has loaded.
        app.settle { app.texts(staking.historyTable).takeIf { "REWARD" in it } }
    }
}
