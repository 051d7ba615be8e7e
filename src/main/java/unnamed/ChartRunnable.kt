/*
 * Holds a chart and, when run, passes null to highlightValue, so no entry stays highlighted.
 */
package unnamed

import com.github.mikephil.charting.charts.CombinedChart

/**
 * Posted after a value is selected on a chart: clears the chart's highlight, which hides its
 * marker again. Every kind does the same.
 */
class ChartRunnable(private val chart: CombinedChart, private val kind: Int) : Runnable {
    override fun run() {
        chart.highlightValue(null)
    }
}
