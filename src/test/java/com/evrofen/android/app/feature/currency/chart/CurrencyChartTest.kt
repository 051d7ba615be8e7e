/*
 * Checks the BTC/USD chart screen against the in-process server. openChart signs in with funds,
 * refreshes the account as the main screen does, and runs an optional setup step. It then starts
 * the chart activity with its Extra and returns the activity with its view binding. Tests change
 * server data (ticker, balances, trades, order book, orders) and use settle to wait until the
 * views catch up, because the screen updates asynchronously. The local shows helper turns a settle
 * timeout into a message naming the view's resource id and its actual text.
 */
package com.evrofen.android.app.feature.currency.chart

import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.R
import com.evrofen.android.client.model.OrderStatus
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.request.OrderRequest
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.OrderBookOffer
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.databinding.ActivityCurrencyChartBinding
import com.github.mikephil.charting.data.CandleEntry
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import unnamed.OrderSide

/** The chart screen of a pair: header, price chart, order book and depth, open orders and fills. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CurrencyChartTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /** Signed in with 1000 USD and 0.5 BTC, the BTC/USD chart opened as the pair selection opens it. */
    private fun openChart(before: () -> Unit = {}): Pair<CurrencyChartActivity, ActivityCurrencyChartBinding> {
        app.signIn()
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
        app.server.setBalance(EMAIL, Balance("btc", BigDecimal("0.5"), BigDecimal("0.5")))
        // The main screen, from which the user comes, has the market manager load the markets and balances.
        app.component.accountProvider.get().refresh().blockingAwait()
        // [before] runs signed in and funded but before the chart exists, so whatever it creates
        // is on the server when the screen first loads.
        before()
        val intent = Intent(RuntimeEnvironment.getApplication(), CurrencyChartActivity::class.java)
            .putExtra("extra_key", CurrencyChartActivity.Extra("usd", "btc"))
        // Opens the chart directly with the intent the pair selection builds, with the quote
        // currency first and then the base.
        val activity = app.open(CurrencyChartActivity::class.java, intent)
        return activity to ActivityCurrencyChartBinding.bind(app.root(activity))
    }

    private fun shows(view: TextView, text: String) = try {
        // settle hands back the text once it equals [text]. On timeout its AssertionError is
        // replaced by one that gives the view's id, what it showed and what was expected.
        app.settle { view.text.toString().takeIf { it == text } }
    } catch (e: AssertionError) {
        throw AssertionError("${view.resources.getResourceEntryName(view.id)} shows '${view.text}', not '$text'")
    }

    @Test
    fun theHeaderFollowsTheTickerAndTheBalances() {
        val (_, b) = openChart()
        shows(b.currencyNameText, "BTC/USD")
        // No BTC ticker is set in this test, so the price, change and volume come from the
        // server's own BTC/USD data.
        shows(b.priceText, "$20,000.00")
        shows(b.changeText, "2.56%")
        shows(b.volumeText, "12.5 BTC")
        shows(b.availableDollarText, "$1,000.00")
        shows(b.availableCryptoText, "0.5 BTC")
        // Pushing a new ticker, and then a new balance, to the server is enough: the header picks
        // both up without reopening.
        app.server.setTicker(Ticker(pair = "btcusd", last = BigDecimal("21000"), open = BigDecimal("19500"), volume = BigDecimal("13")))
        shows(b.priceText, "$21,000.00")
        app.server.setBalance(EMAIL, Balance("usd", BigDecimal("900"), BigDecimal("900")))
        shows(b.availableDollarText, "$900.00")
    }

    @Test
    fun thePriceChartShowsTheServersCandlesAsALineOrCandlesOverThePeriodAndATapShowsACandle() {
        // Three trades in three minutes of one five-minute span.
        val start = System.currentTimeMillis() / 300_000 * 300_000 - 300_000
        app.server.trade.addTrade("btcusd", BigDecimal("19000"), BigDecimal("1"), start)
        app.server.trade.addTrade("btcusd", BigDecimal("19500"), BigDecimal("2"), start + 60_000)
        app.server.trade.addTrade("btcusd", BigDecimal("19800"), BigDecimal("1"), start + 120_000)
        val (_, b) = openChart()
        // One hour by the minute, as a line of the closes.
        val line = app.settle { b.priceChart.data?.lineData?.dataSets?.firstOrNull()?.values?.takeIf { it.size == 3 } }
        assertEquals(listOf(19000f, 19500f, 19800f), line.map { it.y })
        // The switch redraws the same three minutes as candles, still three of them.
        app.tap(b.chartSwitch)
        app.settle { b.priceChart.data?.candleData?.dataSets?.firstOrNull()?.values?.takeIf { it.size == 3 } }
        // One day: its first granularity, five minutes, makes the three trades one candle.
        app.tap(b.periodSelection.getChildAt(1))
        val candle = app.settle { b.priceChart.data?.candleData?.dataSets?.firstOrNull()?.values?.singleOrNull() as CandleEntry? }
        // The single candle opens at the first trade (19000) and closes at the last (19800), and
        // these are also its low and high.
        assertEquals(listOf(19000f, 19800f, 19800f, 19000f), listOf(candle.open, candle.close, candle.high, candle.low))
        val chart = b.priceChart
        // A lone ACTION_UP in the middle of the chart lands on the only candle, and the marker
        // then carries that candle's open and close.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.width / 2f, chart.height / 2f, 0))
        val marker = chart.marker!!
        assertEquals("$19,000.00", marker.findViewById<TextView>(R.id.openTextView).text.toString())
        assertEquals("$19,800.00", marker.findViewById<TextView>(R.id.closeTextView).text.toString())
    }

    @Test
    fun theOrderBookAndDepthChartFollowTheFeed() {
        val (activity, b) = openChart()
        app.server.setOrderBook("btcusd", OrderBook(
            asks = listOf(OrderBookOffer(BigDecimal("20010"), BigDecimal("1")), OrderBookOffer(BigDecimal("20030"), BigDecimal("2"))),
            bids = listOf(OrderBookOffer(BigDecimal("19990"), BigDecimal("1.5")), OrderBookOffer(BigDecimal("19970"), BigDecimal("3"))),
        ))
        // The third chart tab is the one that shows the order book and the depth chart.
        app.tap(b.chartSelection.getChildAt(2))
        app.shows(activity, "20,010")
        app.shows(activity, "19,990")
        // Waits until the depth chart holds at least one entry across all its data sets.
        app.settle { b.depthChart.data?.takeIf { it.allData.sumOf { d -> d.entryCount } > 0 } }
        // A second book replaces the first: its prices show, and the old best ask of 20,010 must
        // leave the list.
        app.server.setOrderBook("btcusd", OrderBook(
            asks = listOf(OrderBookOffer(BigDecimal("20050"), BigDecimal("1"))),
            bids = listOf(OrderBookOffer(BigDecimal("19950"), BigDecimal("1"))),
        ))
        app.shows(activity, "20,050")
        app.settle { app.texts(b.orderBook).takeIf { texts -> texts.none { "20,010" in it } } }
    }

    @Test
    fun openOrdersAndFillsShowAndCancellingRemovesAnOrderOnTheServerAndInTheList() {
        // Orders go through the app's own repository instead of the sheet, with a ten-second
        // timeout so a stalled call fails the test instead of hanging.
        val trades = app.component.orderRepositoryProvider
        // A filled market buy, and a limit buy below the market that stays open.
        val (activity, b) = openChart {
            // Placed before the chart opens, so this market buy is already done when the fills
            // list first loads.
            trades.get().placeOrder(OrderSide.BUY, OrderRequest("btcusd", quantity = BigDecimal("0.01"), algorithm = TradeAlgorithm.MARKET.id))
                .timeout(10, TimeUnit.SECONDS).blockingGet()
        }
        // Placed with the chart open. A limit of 19000 sits below the market, so the order stays
        // Started in the open-order list.
        trades.get().placeOrder(OrderSide.BUY, OrderRequest("btcusd", quantity = BigDecimal("0.01"), limitPrice = BigDecimal("19000"), algorithm = TradeAlgorithm.LIMIT.id))
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val list = b.openOrderRecycler
        // The first row of the open-order list, once it is bound.
        val row = app.settle { list.getChildAt(0) }
        app.settle { app.texts(b.orderRecycler).takeIf { texts -> texts.any { it.startsWith("Done") } } }
        assertTrue(app.texts(row).any { it.startsWith("Started") })
        app.tap(row.findViewById(R.id.moreImageView))
        val dialog = app.settle { ShadowDialog.getLatestDialog() as MaterialDialog? }
        // Confirming the dialog sends the cancel. The test then waits for the server to mark the
        // order canceled, and after that for the row to leave the list.
        app.tap(dialog.getActionButton(WhichButton.POSITIVE))
        app.settle { app.server.trade.orders(EMAIL).firstOrNull { it.status == OrderStatus.CANCELED } }
        app.settle { list.takeIf { it.childCount == 0 } }
        app.shows(activity, "Order canceled!")
    }
}
