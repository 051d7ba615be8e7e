/*
 * Contract for building chart payloads, either from a pair, a time period and a granularity, or
 * from an order book. Each result is a Maybe that can complete without a chart.
 */
package unnamed

import com.evrofen.android.client.response.OrderBook
import com.github.mikephil.charting.data.CombinedData
import io.reactivex.Maybe

/**
 * Builds the currency screen's charts (implemented by [CandleStickRepository]).
 */
interface ChartManager {

    fun candleChart(pair: String, period: ChartTimePeriod, granularity: Granularity): Maybe<ChartPayload<CombinedData>>

    fun lineChart(pair: String, period: ChartTimePeriod, granularity: Granularity): Maybe<ChartPayload<CombinedData>>

    /** Empty when a side of the book is empty. */
    fun depthChart(base: String, quote: String, order: OrderBook): Maybe<ChartPayload<CombinedData>>
}
