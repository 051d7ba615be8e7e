/*
 * Builds chart payloads for candlestick, line and order-book depth charts. Candle and line charts
 * both go through fetchCandleSticks, which splits the time window into requests of at most 500
 * candles each. Those requests run on the io scheduler, and CandleListCombiner joins their results
 * into one list. That list is cached for 60 seconds per pair, granularity and period, then a
 * mapper turns it into CombinedData using the shared colour settings. The depth chart fetches
 * nothing and maps the given order book directly.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.evrofen.android.R
import com.evrofen.android.client.ChartClient
import com.evrofen.android.client.response.CandleStick
import com.evrofen.android.client.response.OrderBook
import com.github.mikephil.charting.data.CombinedData
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import org.joda.time.DateTime

class CandleStickRepository(context: Context, private val client: ChartClient) : ChartManager {

    /**
     * Colours are read from the context once, at construction, so every mapper this repository
     * creates shares the same palette.
     */
    private val settings = ChartSettings(
        lineColor = ContextCompat.getColor(context, R.color.primary_mint),
        volumeColor = ContextCompat.getColor(context, R.color.chart_secondary_line),
        selectedColor = ContextCompat.getColor(context, R.color.primary_navy_90),
        increasingColor = ContextCompat.getColor(context, R.color.green_primary),
        decreasingColor = ContextCompat.getColor(context, R.color.red_text),
        buyColor = ContextCompat.getColor(context, R.color.green_primary),
        sellColor = ContextCompat.getColor(context, R.color.red_primary),
    )

    private val candleCache: Cache<String, List<CandleStick>> = CacheBuilder.newBuilder()
        .expireAfterWrite(60, TimeUnit.SECONDS)
        .build()

    override fun candleChart(
        pair: String, period: ChartTimePeriod, granularity: Granularity,
    ): Maybe<ChartPayload<CombinedData>> {
        return fetchCandleSticks(pair, period, granularity)
            .map(CandlestickChartMapper(pair, period, settings))
    }

    override fun depthChart(base: String, quote: String, order: OrderBook): Maybe<ChartPayload<CombinedData>> {
        // A book with no asks or no bids gives an empty Maybe, so the depth mapper only ever
        // receives books that have both sides.
        return (if (order.asks.isEmpty() || order.bids.isEmpty()) Maybe.empty<OrderBook>() else Maybe.just(order))
            .map(OrderBookDepthMapper(settings, base.uppercase(), quote.uppercase()))
    }

    override fun lineChart(
        pair: String, period: ChartTimePeriod, granularity: Granularity,
    ): Maybe<ChartPayload<CombinedData>> {
        return fetchCandleSticks(pair, period, granularity)
            .map(LineChartMapper(pair, period, settings))
    }

    //region - Private(s)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private fun fetchCandleSticks(
        productId: String, period: ChartTimePeriod, granularity: Granularity,
    ): Maybe<List<CandleStick>> {
        val endTime = DateTime.now()
        val startTime = when (period) {
            ChartTimePeriod.ONE_HOUR -> endTime.minusHours(1)
            ChartTimePeriod.ONE_DAY -> endTime.minusDays(1)
            ChartTimePeriod.ONE_WEEK -> endTime.minusWeeks(1)
            ChartTimePeriod.ONE_MONTH -> endTime.minusMonths(1)
            ChartTimePeriod.ONE_YEAR -> endTime.minusYears(1)
            ChartTimePeriod.YEAR_TO_DATE -> DateTime(2016, 1, 1, 0, 0)
        }
        // Both bounds are epoch seconds, which is the unit passed to client.candleSticks.
        val rangeStart = startTime.millis / 1000
        val rangeEnd = endTime.millis / 1000
        val cacheKey = StringUtils.buildKey(productId, granularity.name, period.name)
        // A cached list for the same key is returned without any network request until it expires
        // 60 seconds after it was written.
        return candleCache.getIfPresent(cacheKey)?.let { Maybe.just(it) }
            ?: run {
                val declaredGranularity = granularity.seconds
                // For example, ONE_WEEK at 60-second granularity spans 604800 s, which is 10080
                // candles, and 10080 / 500 = 20.16 rounds up to 21 requests.
                val iterationCount = ceil((rangeEnd - rangeStart).toDouble() / declaredGranularity / 500).toInt()
                val emissions = mutableListOf<Maybe<List<CandleStick>>>()
                var chunkStart = rangeStart
                Logger.log("Requesting $iterationCount candles for $productId with $granularity granularity")
                // Each request covers at most 500 candles of the given granularity.
                for (i in 0..<iterationCount) {
                    // At 60-second granularity a chunk spans 30000 s, and the last chunk is
                    // clipped to rangeEnd so no request goes past now.
                    var chunkEnd = 500 * granularity.seconds + chunkStart
                    if (chunkEnd > rangeEnd) chunkEnd = rangeEnd
                    // A failed or empty response becomes an empty list rather than an empty Maybe,
                    // because Maybe.zip completes with no value if any source is empty.
                    val observable = client.candleSticks(
                        granularity.seconds,
                        productId,
                        chunkStart,
                        chunkEnd,
                    ).subscribeOn(Schedulers.io()).map { it.rightOrNull().orEmpty() }.filter { it.isNotEmpty() }
                        .defaultIfEmpty(emptyList())
                    emissions += observable
                    // The next chunk starts one granularity step after the previous end, so
                    // neighbouring chunks never share a boundary timestamp.
                    chunkStart = chunkEnd + declaredGranularity
                }
                // Only a successful zip is cached, because errors are turned into an empty list
                // after the caching step, so a failure is never stored and the next call tries
                // again.
                Maybe.zip(emissions, CandleListCombiner)
                    .map { candles ->
                        candleCache.put(cacheKey, candles)
                        candles
                    }
                    .onErrorReturnItem(emptyList())
            }
    }

    //endregion
}
