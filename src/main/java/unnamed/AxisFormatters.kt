/*
 * Each create call returns a formatter that finds its label by truncating the axis value to an
 * index into the given entries.
 */
package unnamed

import com.evrofen.android.client.response.CandleStick
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * Axis labels of the price chart, whose x values are candle indexes: X shows the candle's start
 * time (time of day for periods up to a day, else the date), Y the price.
 */
object AxisFormatters {

    object X {
        fun create(entries: List<CandleEntry>, period: ChartTimePeriod): IAxisValueFormatter {
            val pattern = when (period) {
                ChartTimePeriod.ONE_HOUR, ChartTimePeriod.ONE_DAY -> "HH:mm"
                else -> "MMM d"
            }
            return object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // An index past the end of the list, or an entry whose data is not a
                    // CandleStick, gives an empty label; a value of 2.7 reads entry 2.
                    val stick = entries.elementAtOrNull(value.toInt())?.data as? CandleStick ?: return ""
                    // startTime is multiplied by 1000 because DateTime takes milliseconds.
                    return DateTime(stick.startTime * 1000).toString(pattern)
                }
            }
        }
    }

    object Y {
        /**
         * Ignores both entries and period; the label depends only on the value.
         */
        fun create(entries: List<CandleEntry>, period: ChartTimePeriod): IAxisValueFormatter =
            object : IAxisValueFormatter {
                // Going through the float's text keeps its short form, so 0.1f becomes BigDecimal
                // 0.1 rather than 0.100000001490116….
                override fun getFormattedValue(value: Float, axis: AxisBase?): String =
                    CurrencyFormatter.formatWithSymbol(BigDecimal(value.toString()))
            }
    }
}
