/*
 * Drives the currency details screens and the currency picker against the in-process server, the
 * way a user would. setUp seeds an ETH market whose last price is 100, signs the user in, then
 * gives them 2 ETH and a USD balance. Each test then opens a screen through the app's navigator,
 * waits for its texts, taps a button and checks which activity the resulting intent names. JUnit
 * builds a new instance for each test, so every test gets its own AppScreens and server, and
 * tearDown closes them.
 */
package com.evrofen.android.app.feature.currency

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.app.feature.bank.link.LinkBankActivity
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity
import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity
import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity.TransferType
import com.evrofen.android.app.feature.deposit.crypto.confirm.DepositConfirmActivity
import com.evrofen.android.app.feature.deposit.usd.selection.UsdDepositSelectionActivity
import com.evrofen.android.app.feature.staking.stake.StakeActivity
import com.evrofen.android.app.feature.withdraw.crypto.amount.WithdrawAmountActivity
import com.evrofen.android.app.feature.withdraw.enable2fa.EnableTwoFactorActivity
import com.evrofen.android.app.feature.withdraw.usd.selection.UsdWithdrawSelectionActivity
import com.evrofen.android.client.model.StakeableToken
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.client.response.Transaction
import com.evrofen.android.databinding.ActivityCurrencyDetailsBinding
import com.evrofen.android.databinding.ActivityCurrencyDetailsUsdBinding
import com.evrofen.android.databinding.ActivityCurrencySelectionBinding
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A balance's details and history (crypto and USD), and the currency picker of deposit and withdraw. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BalanceScreensTest {
    private val app = AppScreens()

    @Before
    fun setUp() {
        app.server.setCurrency(CryptoCurrency(id = 3, symbol = "eth", name = "Ethereum", canDeposit = 1, canWithdraw = 1, precision = 8))
        app.server.setCurrencyPair(CurrencyPair("ETH/USD", "ethusd", "eth", "usd"))
        // The crypto test expects "200" on screen, which is 2 ETH at this last price of 100.
        app.server.setTicker(Ticker(pair = "ethusd", last = BigDecimal("100"), open = BigDecimal("90"), vwap = BigDecimal("100"), volume = BigDecimal("3")))
        // signIn stores a session through the app's repository and asserts that it succeeded, so
        // the balances below are added for an existing, signed-in user.
        app.signIn()
        app.server.setBalance(EMAIL, Balance("eth", BigDecimal("2"), BigDecimal("2")))
        // The USD test expects the first amount shown with a grouping comma, as "1,000".
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("900"), BigDecimal("100")))
    }

    @After
    fun tearDown() = app.close()



    /**
     * Returns only the class name of the started screen. tapForNext taps up to 20 times, because a
     * screen ignores taps until its data is in.
     */
    private fun nextScreen(from: Activity, button: View): String = app.tapForNext(from, button).component!!.className

    /** Taps the row that shows [text]. */
    /** Taps the row showing [text] until the screen starts the next one, whose intent it returns. */
    private fun tapRow(activity: Activity, text: String): Intent {
        // Waiting for the text first means the row has been drawn before findText walks the tree.
        // Otherwise findText gives null and the !! throws.
        app.shows(activity, text)
        var view: View = findText(activity.window.decorView, text)!!
        // The matched TextView usually has no listener of its own, so this climbs its parents to
        // the clickable row that holds it.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return app.tapForNext(activity, view)
    }

    /**
     * Depth-first search for the first shown TextView whose whole text equals the given text. A
     * substring match, which AppScreens.shows accepts, does not count here.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aCryptoBalanceShowsItsValueAndHistoryAndStartsItsFlows() {
        // This test later waits for the stake button to show, and that relies on ETH being set up
        // as a staking currency here.
        app.server.money.setStakingCurrency(StakingCurrency(StakeableToken.ETH, BigDecimal.ONE))
        app.server.main.addTransaction(EMAIL, Transaction(action = TransactionAction.DEPOSIT, currency = "eth", targetCurrency = "eth", amount = BigDecimal("2")))
        // The balance passed to the navigator is the one the server currently reports for ETH.
        val details = app.navigate { showCurrencyDetails(app.server.balances(EMAIL).first { it.currency == "eth" }) }
        val binding = ActivityCurrencyDetailsBinding.bind(app.root(details))
        app.shows(details, "Ethereum")
        app.shows(details, "200")
        app.shows(details, "To ETH wallet")
        // The stake button may not be shown when the screen first appears, so the test waits for
        // it before tapping.
        app.settle { binding.stakeButton.takeIf { it.isShown } }

        assertEquals(DepositConfirmActivity::class.java.name, nextScreen(details, binding.depositImage))
        // For this test user, withdraw leads to the two-factor screen and not to an amount screen.
        assertEquals(EnableTwoFactorActivity::class.java.name, nextScreen(details, binding.withdrawImage))
        val chart = app.tapForNext(details, binding.tradeButton)
        assertEquals(CurrencyChartActivity::class.java.name, chart.component!!.className)
        // The Extra is compared by equality, so both currency fields must match exactly, in this
        // order.
        assertEquals(CurrencyChartActivity.Extra("usd", "eth"), chart.getParcelableExtra<CurrencyChartActivity.Extra>("extra_key"))
        assertEquals(StakeActivity::class.java.name, nextScreen(details, binding.stakeButton))
    }

    @Test
    fun theUsdBalanceShowsItsHistoryAndOpensTheBankFlows() {
        app.server.main.addTransaction(EMAIL, Transaction(action = TransactionAction.DEPOSIT, currency = "usd", targetCurrency = "usd", amount = BigDecimal("1000")))
        // Opens the USD variant of the details screen, which has its own binding class.
        val details = app.navigate { showUsdCurrencyDetails(app.server.balances(EMAIL).first { it.currency == "usd" }) }
        val binding = ActivityCurrencyDetailsUsdBinding.bind(app.root(details))
        app.shows(details, "1,000")
        app.shows(details, "To USD wallet")
        // Without a linked bank both start by linking one.
        assertEquals(LinkBankActivity::class.java.name, nextScreen(details, binding.depositButton))
        // The withdraw button is tapped on the same details screen after the deposit button has
        // already started a screen.
        assertEquals(LinkBankActivity::class.java.name, nextScreen(details, binding.withdrawButton))
    }

    @Test
    fun theUsdHistoryAddsItsNextPageBelowTheFirst() {
        // A full first page of 100 deposits, and one more on the next page.
        repeat(101) { app.server.main.addTransaction(EMAIL, Transaction(action = TransactionAction.DEPOSIT, currency = "usd", targetCurrency = "usd", amount = BigDecimal.TEN)) }
        val details = app.navigate { showUsdCurrencyDetails(app.server.balances(EMAIL).first { it.currency == "usd" }) }
        val list = ActivityCurrencyDetailsUsdBinding.bind(app.root(details)).historyRecycler
        // The first page holds exactly 100 rows. Waiting for that count before scrolling makes
        // sure the scroll asks for the next page and does not race the first load.
        app.settle { list.adapter?.itemCount?.takeIf { it == 100 } }
        app.scrollToBottom(list)
        // The one remaining deposit comes in on the next page and is added below the first page:
        // 100 + 1 = 101 rows.
        app.settle { list.adapter?.itemCount?.takeIf { it == 101 } }
    }

    @Test
    fun aSearchedCurrencyOpensItsDepositFlow() {
        // The picker is opened in deposit mode, which decides which flow a picked row starts.
        val selection = app.navigate { showCurrencyPick(TransferType.DEPOSIT) }
        val binding = ActivityCurrencySelectionBinding.bind(app.root(selection))
        app.shows(selection, "Bitcoin")
        // type sets the text and then idles the main looper, so the search filter can run.
        app.type(binding.searchEditText, "Ether")
        // Waits until no row reads exactly "Bitcoin", which shows the filter has been applied,
        // before looking for the Ethereum row.
        app.settle { (app.texts(selection).none { it == "Bitcoin" }).takeIf { it } }
        val intent = tapRow(selection, "Ethereum")
        assertEquals(DepositConfirmActivity::class.java.name, intent.component!!.className)
        // The deposit screen's Extra carries the picked balance. Its currency is the ETH symbol.
        assertEquals("eth", intent.getParcelableExtra<DepositConfirmActivity.Extra>("extra_key")!!.balance.currency)
        // The picker finishes itself once it has started the deposit screen.
        assertTrue(selection.isFinishing)
    }

    @Test
    fun withdrawingUsdOpensTheUsdWithdrawal() {
        val selection = app.navigate { showCurrencyPick(TransferType.WITHDRAW) }
        // In withdraw mode the US Dollar row leads to the USD withdrawal selection, not to a
        // crypto flow.
        assertEquals(UsdWithdrawSelectionActivity::class.java.name, tapRow(selection, "US Dollar").component!!.className)
    }
}
