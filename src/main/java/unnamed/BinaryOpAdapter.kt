/*
 * Adapts a two-argument function to BiFunction and casts the result by kind: 0 to OrderBookFeed
 * (also casting the first argument), 2 to Boolean, and any other kind to AmountAndRole.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.CurrencyChartPresenter.OrderBookFeed

class BinaryOpAdapter(val function: (Any?, Any?) -> Any?, val kind: Int) : BiFunction {

    override fun apply(o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> function(o1 as OrderBookFeed?, o2) as OrderBookFeed?
            1 -> function(o1, o2) as AmountAndRole?
            2 -> function(o1, o2) as Boolean?
            3 -> function(o1, o2) as AmountAndRole?
            else -> function(o1, o2) as AmountAndRole?
        }
    }
}
