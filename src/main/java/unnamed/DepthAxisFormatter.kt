/*
 * Axis label formatter that reads the base currency from the shared OrderBookDepthMapper each time
 * it formats.
 */
package unnamed

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Labels the depth chart's quantity axis in the base currency.
 */
class DepthAxisFormatter(val mapper: OrderBookDepthMapper) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // The Float goes through its string form, so 0.1f becomes 0.1 rather than
        // 0.100000001490116...
        return CurrencyFormatter.formatAmount(value.toString().toBigDecimal(), mapper.baseCurrency, 4)
    }
}
