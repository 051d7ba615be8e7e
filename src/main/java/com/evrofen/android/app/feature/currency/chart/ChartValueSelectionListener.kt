/*
 * Highlights the tapped chart value, then posts a ChartRunnable for the same chart on the
 * activity's main handler one second later; clearing a selection does nothing.
 */
package com.evrofen.android.app.feature.currency.chart

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import unnamed.ChartRunnable

class ChartValueSelectionListener(
    private val chart: CombinedChart,
    private val activity: CurrencyChartActivity

) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, highlight: Highlight) {

        chart.highlightValue(highlight)

        // The delay is given in milliseconds.
        activity.mainHandler.postDelayed(ChartRunnable(chart, 1), 1000)
    }

    /**
     * Deselection triggers no chart or handler work.
     */
    override fun onNothingSelected() {
    }
}
