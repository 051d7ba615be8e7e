/*
 * Provides the pop-up marker for a candlestick chart built with MPAndroidChart. When an entry is
 * highlighted, refreshContent reads the CandleStick attached to that entry and fills the text
 * views with its prices and volume. It also shows the open-to-close change as a colored
 * percentage. The draw override ignores the highlight's position.
 */
package com.evrofen.android.app.feature.currency.chart.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.evrofen.android.R
import com.evrofen.android.client.response.CandleStick
import java.math.RoundingMode
import androidx.core.content.ContextCompat
import unnamed.CurrencyFormatter
import unnamed.DecimalMath
import unnamed.PercentFormatter

internal class CandleStickMarkerView(context: Context) :
    MarkerView(context, R.layout.view_chart_candle_stick_marker) {

    /**
     * These three colors are chosen by the sign of the computed change: green when it rises, red
     * when it falls, neutral when it is flat.
     */
    private val redColor = ContextCompat.getColor(context, R.color.red_text)
    private val greenColor = ContextCompat.getColor(context, R.color.green_primary)
    private val textColor = ContextCompat.getColor(context, R.color.text_first)


    private val openText: TextView = findViewById(R.id.openTextView)
    private val closeText: TextView = findViewById(R.id.closeTextView)
    private val highText: TextView = findViewById(R.id.highTextView)
    private val lowText: TextView = findViewById(R.id.lowTextView)
    private val volumeText: TextView = findViewById(R.id.volumeTextView)
    private val changeText: TextView = findViewById(R.id.changeTextView)

    private val vwapText: TextView = findViewById(R.id.vwapTextView)

    // Draws the marker in the chart's top-left corner, slightly inset, wherever the highlight is
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        // The matching translate after drawing restores the shared chart canvas, so nothing the
        // chart draws afterwards is shifted.
        canvas.translate(5f, 5f)
        draw(canvas)
        canvas.translate(-5f, -5f)
    }

    override fun getOffset() =
        MPPointF(-(width / 2).toFloat(), -height.toFloat())

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // If the entry carries no CandleStick, the views keep their previous text, but super is
        // still called.
        val stick = e.data as? CandleStick
        if (stick != null) {
            vwapText.text = CurrencyFormatter.formatWithSymbol(stick.vwap)
            openText.text = CurrencyFormatter.formatWithSymbol(stick.openPrice)
            closeText.text = CurrencyFormatter.formatWithSymbol(stick.closePrice)
            lowText.text = CurrencyFormatter.formatWithSymbol(stick.lowPrice)
            highText.text = CurrencyFormatter.formatWithSymbol(stick.highPrice)
            volumeText.text = stick.volume.toString()

            // Worked example: open 100 and close 105 give (105 - 100) / 100 = 0.05. Using scale 15
            // with HALF_EVEN keeps the precision before the value is converted to a double.
            val perCent = DecimalMath.withScale(15, stick.closePrice)
                .subtract(DecimalMath.withScale(15, stick.openPrice))
                .divide(stick.openPrice, 15, RoundingMode.HALF_EVEN).toDouble()
            changeText.text = PercentFormatter.formatPercent(perCent)
            changeText.setTextColor(
                if (perCent > 0.0) {
                    greenColor
                } else if (perCent < 0.0) {
                    redColor
                } else {
                    textColor
                }
            )
        }
        // This runs after the texts are set, so the marker is measured and laid out with its new
        // content.
        super.refreshContent(e, highlight)
    }

}
