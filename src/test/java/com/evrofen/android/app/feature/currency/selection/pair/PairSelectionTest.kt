/*
 * Drives the pair selection screen in Robolectric against the server that AppScreens holds. Each
 * test adds an ETH/BTC market beside BTC/USD, signs in and opens the screen with a PairKind extra.
 * The helpers read each row's first text from the list's laid-out children, and they tap a row
 * only once it has appeared, returning the intent that the tap starts. One test narrows the list
 * by search and by a quote chip and then checks the chart intent. The other checks the order
 * intent that a buy or sell choice makes.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.AppScreens
import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity
import com.evrofen.android.app.feature.trade.order.TradeOrderActivity
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.databinding.ActivityPairSelectionBinding
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** Choosing a market pair: search, quote chips, and the screen the choice opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PairSelectionTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /** Signed in, with a second market (ETH/BTC), the screen as the main screen's navigator opens it. */
    private fun openSelection(kind: PairSelectionActivity.PairKind): Pair<PairSelectionActivity, ActivityPairSelectionBinding> {
        // The pair's second argument, "ethbtc", is the key the ticker below is filed under, so the
        // two must match for the market to show a price.
        app.server.setCurrency(CryptoCurrency(id = 3, symbol = "eth", name = "Ether", precision = 8))
        app.server.setCurrencyPair(CurrencyPair("ETH/BTC", "ethbtc", "eth", "btc"))
        app.server.setTicker(Ticker(pair = "ethbtc", last = BigDecimal("0.05"), open = BigDecimal("0.05"), volume = BigDecimal("3")))
        app.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PairSelectionActivity::class.java)
            .putExtra("extra_key", PairSelectionActivity.Extra(kind))
        val activity = app.open(PairSelectionActivity::class.java, intent)
        return activity to ActivityPairSelectionBinding.bind(app.root(activity))
    }

    /**
     * Only children the list has laid out count, and take(1) keeps each row's first text, the pair
     * name; a row with no text adds nothing to the result.
     */
    private fun rows(binding: ActivityPairSelectionBinding): List<String> =
        (0 until binding.balanceRecyclerView.childCount).flatMap { app.texts(binding.balanceRecyclerView.getChildAt(it)).take(1) }

    /** Taps the row showing [text] until the screen starts the next one, whose intent it returns. */
    private fun tapRow(activity: Activity, binding: ActivityPairSelectionBinding, text: String): Intent {
        val list: RecyclerView = binding.balanceRecyclerView
        // settle retries the lookup until a laid-out row holds the text, so the tap never lands
        // before the list has loaded.
        return app.tapForNext(activity, app.settle { (0 until list.childCount).map(list::getChildAt).firstOrNull { text in app.texts(it) } })
    }

    @Test
    fun searchAndQuoteChipsFilterThePairsAndATradeOpensTheChart() {
        val (activity, binding) = openSelection(PairSelectionActivity.PairKind.TRADE)
        app.settle { rows(binding).takeIf { it.containsAll(listOf("BTC/USD", "ETH/BTC")) } }
        // "et" matches ETH/BTC but not BTC/USD, so one row is left.
        app.type(binding.searchEditText, "et")
        app.settle { rows(binding).takeIf { it == listOf("ETH/BTC") } }
        app.type(binding.searchEditText, "")
        // The USD chip keeps only pairs quoted in USD, so ETH/BTC, quoted in BTC, drops out.
        app.tap(app.settle { findChip(binding, "USD") })
        app.settle { rows(binding).takeIf { it == listOf("BTC/USD") } }
        val next = tapRow(activity, binding, "BTC/USD")
        assertEquals(CurrencyChartActivity::class.java.name, next.component?.className)
        // The chart's extra gives the quote symbol before the base, while the order screen's extra
        // in the next test gives base and then quote.
        assertEquals(CurrencyChartActivity.Extra("usd", "btc"), next.getParcelableExtra<CurrencyChartActivity.Extra>("extra_key"))
    }

    @Test
    fun aBuyOrSellOpensTheQuoteScreen() {
        val (activity, binding) = openSelection(PairSelectionActivity.PairKind.BUY_SELL)
        val next = tapRow(activity, binding, "ETH/BTC")
        assertEquals(TradeOrderActivity::class.java.name, next.component?.className)
        assertEquals(TradeOrderActivity.Extra("eth", "btc"), next.getParcelableExtra<TradeOrderActivity.Extra>("extra_key"))
    }

    private fun findChip(binding: ActivityPairSelectionBinding, text: String): android.widget.TextView? {
        val group = binding.filterCurrencyView.getChildAt(0) as ViewGroup
        return (0 until group.childCount).map(group::getChildAt).filterIsInstance<android.widget.TextView>().firstOrNull { it.text == text }
    }
}
