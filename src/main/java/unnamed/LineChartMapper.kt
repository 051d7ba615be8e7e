/*
 * Turns a list of candles into data for a combined chart: a close-price line and volume bars that
 * share the candle's index as x. It also returns the close range and the axis formatters. Because
 * it is an RxJava Function, it can serve as a map step on each emitted list, and apply builds the
 * whole payload on each call.
 */
package unnamed

import com.evrofen.android.client.response.CandleStick
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import io.reactivex.functions.Function

/**
 * The line form of the price chart: the candles' close prices as one line on the right axis and
 * their volumes as bars on the left, x being the candle's index as in [CandlestickChartMapper].
 */
class LineChartMapper(
    symbol: String,
    private val period: ChartTimePeriod,
    private val settings: ChartSettings
) : Function<List<CandleStick>, ChartPayload<CombinedData>> {

    override fun apply(candles: List<CandleStick>): ChartPayload<CombinedData> {
        // Each entry carries its candle as its data object, and x is the list index. For example,
        // the third candle sits at x = 2 whatever its time.
        val closeValues = candles.mapIndexed { index, stick ->
            Entry(index.toFloat(), stick.closePrice.toFloat(), stick)
        }
        val closeDataSet = LineDataSet(closeValues, "close").apply {
            color = settings.lineColor
            lineWidth = 2f
            setDrawCircles(false)
            setDrawValues(false)
            setDrawHighlightIndicators(true)
            // The right axis scales to the prices and the left axis to the volumes. This lets the
            // two series, whose sizes differ greatly, each use the full chart height.
            axisDependency = YAxis.AxisDependency.RIGHT
        }
        val volumeDataSet = BarDataSet(
            candles.mapIndexed { index, stick -> BarEntry(index.toFloat(), stick.volume.toFloat(), stick) },
            "volume"
        ).apply {
            color = settings.volumeColor
            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
        }
        // The formatters read the candle of an index through its entry.
        val entries = candles.mapIndexed { index, stick ->
            CandleEntry(index.toFloat(), stick.highPrice.toFloat(), stick.lowPrice.toFloat(),
                stick.openPrice.toFloat(), stick.closePrice.toFloat(), stick)
        }
        // CombinedData holds one data object per kind, so the line data and the bar data are both
        // kept here.
        val data = CombinedData().apply {
            setData(LineData(closeDataSet))
            setData(BarData(volumeDataSet))
        }
        // The range comes from the close line only, so the volume bars never widen it. For
        // example, closes 10, 12 and 11 give a minimum of 10 and a maximum of 12.
        return ChartPayload(
            type = ChartType.PRICE,
            chartData = data,
            minValue = closeDataSet.yMin,
            maxValue = closeDataSet.yMax,
            xFormatter = AxisFormatters.X.create(entries, period),
            yFormatter = AxisFormatters.Y.create(entries, period)
        )
    }
}
