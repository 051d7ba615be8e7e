/*
 * Formats chart axis values as amounts in the mapper's quote currency.
 */
package unnamed

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class ChartValueFormatter(val mapper: OrderBookDepthMapper) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        return CurrencyFormatter.formatAmount(
            value.toString().toBigDecimal(),
            mapper.quoteCurrency,
            8,
        )
    }
}
