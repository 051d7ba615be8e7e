/*
 * Shows a small price popup for a highlighted chart entry. For candle-backed entries it shows the
 * candle's VWAP with a currency symbol, and for bar entries it shows blank text. getOffset places
 * the popup centred above the point.
 */
package com.evrofen.android.app.feature.currency.chart.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.evrofen.android.R
import com.evrofen.android.client.response.CandleStick
import unnamed.CurrencyFormatter

internal class PriceMarkerView(context: Context) :
    MarkerView(context, R.layout.view_chart_marker) {

    private val priceText: TextView = findViewById(R.id.priceTextView)

    /**
     * For a 100x40 view this gives (-50, -80), so the popup's bottom edge sits one marker height
     * above the point.
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), (-height * 2).toFloat())

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Entries that carry no CandleStick leave the text as it was.
        val stick = e.data
        if (stick is CandleStick) {
            // A BarEntry gets empty text even when a candle backs it, while every other entry type
            // shows the VWAP.
            val value = (e is BarEntry)
            if (value) {
                priceText.text = ""
            } else {
                priceText.text = CurrencyFormatter.formatWithSymbol(stick.vwap)
            }
        }
        super.refreshContent(e, highlight)
    }
}
