/*
 * Turns an order book into depth chart data. Bids and asks each become cumulative-quantity
 * entries, padded with zero-quantity rows to at least 200 and then reversed. Bids are drawn as
 * "sell" on the left axis and asks as "buy" on the right. A dashed grey line of points stands at
 * the spread's average price and climbs to the highest depth on either side.
 */
package unnamed

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.OrderBookOffer
import io.reactivex.functions.Function
import java.math.BigDecimal
import kotlin.math.max

class OrderBookDepthMapper(
    private val settings: ChartSettings,
    val baseCurrency: String,
    val quoteCurrency: String
) : Function<OrderBook, ChartPayload<CombinedData>> {

    override fun apply(order: OrderBook): ChartPayload<CombinedData> {

        val minPrice = order.spread().average.toFloat()

        val sellValues = order.bids.toDepthEntries()

        val spreadSell = sellValues.maxByOrNull { it.y }

        val buyValues = order.asks.toDepthEntries()

        // Falls back to 1 when either side has no entries
        val maxY = if (spreadSell != null) {
            // Example: bid maximum 50 and ask maximum 80 give maxY = 80.
            spreadSell.y.coerceAtLeast(buyValues.maxByOrNull { it.y }?.y ?: 1.0f)
        } else {
            1.0f
        }

        val maxValueCount = max(sellValues.size, buyValues.size)

        // Creates maxValueCount points, evenly spaced in height. Example: maxY 80 and a count of
        // 200 give y = 0.4, 0.8, … 80. If both sides are empty, the count is 0 and the range has
        // no points.
        val averageSpreadValues = (1..maxValueCount).map {
            Entry(minPrice, maxY / maxValueCount * it)
        }

        val buyDataSet = LineDataSet(sellValues, "sell").styleDataSet(
            settings.sellColor,
            YAxis.AxisDependency.LEFT
        )
        val sellDataSet = LineDataSet(buyValues, "buy")
            .styleDataSet(
                settings.buyColor,
                YAxis.AxisDependency.RIGHT
            )
        val averageDataSet = LineDataSet(averageSpreadValues, "average").apply {
            // The average line follows the axis of the side with more entries; a tie goes to
            // RIGHT.
            val axisDependency = if (sellValues.size <= buyValues.size) {
                YAxis.AxisDependency.RIGHT
            } else {
                YAxis.AxisDependency.LEFT
            }
            color = Color.GRAY
            this.axisDependency = axisDependency
            lineWidth = 1.0f
            setDrawValues(true)
            valueTextSize = 16.0f
            valueTextColor = Color.WHITE
            setDrawCircles(false)
            setDrawHighlightIndicators(true)
            enableDashedLine(5.0f, 1.0f, 0.0f)
        }

        // Both formatters receive this mapper.
        return ChartPayload(ChartType.DEPTH,
            CombinedData().apply { setData(LineData(buyDataSet, sellDataSet, averageDataSet)) },
            minValue = null,
            maxValue = null,
            xFormatter = ChartValueFormatter(this),
            yFormatter = DepthAxisFormatter(this))

    }

    /**
     * Mutates the set in place and returns it for chaining. fillAlpha 45 is on MPAndroidChart's
     * 0–255 scale.
     */
    private fun LineDataSet.styleDataSet(
        color: Int,
        axisDependency: YAxis.AxisDependency
    ): LineDataSet {
        this.color = color
        this.axisDependency = axisDependency
        fillColor = color
        lineWidth = 2.0f
        setDrawFilled(true)
        setDrawCircles(false)
        setDrawHighlightIndicators(true)
        fillAlpha = 45
        return this
    }

    private fun List<OrderBookOffer>.toDepthEntries(): List<Entry> {
        val totalQuantityList = ArrayList<OrderBookOffer>()

        // Builds a running total of quantity. Quantities 1, 2, 3 become 1, 3, 6. Reading index - 1
        // is valid because one element was added for each earlier index.
        forEachIndexed { index, offer: OrderBookOffer ->
            if(index > 0) {
                val previous = totalQuantityList[index - 1]
                val totalQuantity = previous.quantity + offer.quantity
                totalQuantityList.add(offer.copy(quantity = totalQuantity))
            } else {
                totalQuantityList.add(offer)
            }
        }

        // Pads at the front with copies of the first offer at zero quantity until there are 200
        // entries. Longer lists are left alone, and an empty list stays empty.
        totalQuantityList.takeUnless { it.isEmpty() }?.let {
            val offer = it[0]
            while(totalQuantityList.size < 200) {
                totalQuantityList.add(0, offer.copy(quantity = BigDecimal.ZERO))
            }
        }

       // Reversing the list moves the padding to the end. Example: 3 offers give totals 6, 3, 1,
       // then 197 zero rows at the first offer's price. Each Entry carries its offer as data.
       return totalQuantityList.asReversed().map {
            Entry(it.price.toFloat(), it.quantity.toFloat(), it)
        }
    }

    companion object
}
