/*
 * Maps a list of candles into a CombinedData chart payload for an Rx pipeline. Each candle becomes
 * a candle entry and a volume bar whose x is the candle's list index, and each entry carries the
 * source CandleStick as its data. High and low line datasets are styled but never added to the
 * combined data; only their extremes are read to set the payload's value range. Both axis
 * formatters are derived from the candle entries and the period.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.evrofen.android.client.response.CandleStick
import io.reactivex.functions.Function

class CandlestickChartMapper(
    symbol: String,
    private val period: ChartTimePeriod,
    private val settings: ChartSettings
) : Function<List<CandleStick>, ChartPayload<CombinedData>> {

    override fun apply(candles: List<CandleStick>): ChartPayload<CombinedData> {

        // The x value is the list position, so the first candle sits at x = 0 and gaps in time are
        // not reflected on the axis.
        val highValues = arrayListOf<Entry>().also {
            candles.forEachIndexed { index, candleStick ->
                it.add(Entry(index.toFloat(), candleStick.highPrice.toFloat(), candleStick))
            }
        }

        // Only yMax of this set is read later, as the top of the value range.
        val highLineDataSet = LineDataSet(highValues, "high").apply {
            color = settings.lineColor
            setDrawCircles(false)
            setDrawValues(false)
            lineWidth = 1f
            setDrawHighlightIndicators(true)
            axisDependency = YAxis.AxisDependency.RIGHT
        }

        val lowValues = arrayListOf<Entry>().also {
            candles.forEachIndexed { index, candleStick ->
                it.add(Entry(index.toFloat(), candleStick.lowPrice.toFloat(), candleStick))
            }
        }

        // Only yMin of this set is read later, to place the bottom of the range.
        val lowLineDataSet = LineDataSet(lowValues, "low").apply {
            color = settings.lineColor
            setDrawCircles(false)
            setDrawValues(false)
            lineWidth = 1f
            setDrawHighlightIndicators(true)
            axisDependency = YAxis.AxisDependency.RIGHT
        }

        val candleEntries = ArrayList<CandleEntry>().also {
            candles.forEachIndexed { index, candleStick ->
                it.add(
                    CandleEntry(
                        index.toFloat(),
                        candleStick.highPrice.toFloat(),
                        candleStick.lowPrice.toFloat(),
                        candleStick.openPrice.toFloat(),
                        candleStick.closePrice.toFloat(),
                        candleStick
                    )
                )
            }
        }

        // Prices use the right axis while volume uses the left, so bar heights scale independently
        // of price. Shadows take the body colour, and a candle with open equal to close is drawn
        // in gray.
        val candleDataSet = CandleDataSet(candleEntries, "candle").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            shadowColorSameAsCandle = true
            shadowWidth = 1f
            barSpace = 0.15f
            decreasingColor = settings.decreasingColor
            decreasingPaintStyle = Paint.Style.FILL
            increasingColor = settings.increasingColor
            increasingPaintStyle = Paint.Style.FILL
            neutralColor = Color.GRAY
            setDrawIcons(false)
            setDrawValues(false)
        }
        val candleData = CandleData(candleDataSet)

        val volumeValues = ArrayList<BarEntry>().also {
            candles.forEachIndexed { index, candleStick ->
                it.add(
                    BarEntry(
                        index.toFloat(),
                        candleStick.volume.toFloat(),
                        candleStick
                    )
                )
            }
        }

        // Bound to the left axis, separate from the price axis on the right.
        val volumeDataSet = BarDataSet(volumeValues, "volume").apply {
            color = settings.volumeColor
            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
        }

        // The range is extended below the lowest low by half the high-to-low span. For example,
        // yMax 110 and yMin 90 give rectBottom 20 and a minValue of 90 - 10 = 80.
        val rectBottom = highLineDataSet.yMax - lowLineDataSet.yMin
        val contentHeight = lowLineDataSet.yMin - rectBottom / 2
        val barData = BarData(volumeDataSet)

        // The type is always PRICE, whatever the period.
        val type = ChartType.PRICE
        // Candle and bar data fill separate slots of the CombinedData, so both share the same
        // index-based x positions.
        val data = CombinedData().apply {
            this.setData(candleData)
            this.setData(barData)
        }
        return ChartPayload(
            type = type,
            chartData = data,
            minValue = contentHeight,
            maxValue = highLineDataSet.yMax,
            xFormatter = AxisFormatters.X.create(candleEntries, period),
            yFormatter = AxisFormatters.Y.create(candleEntries, period)
        )
    }
}
