/*
 * Flattens the combiner input: each array element is cast to a list, and only its CandleStick
 * entries are kept, in their original order.
 */
package unnamed

import com.evrofen.android.client.response.CandleStick
import io.reactivex.functions.Function

/**
 * Joins the candle lists of the chunked requests, in request order, into one list.
 */
object CandleListCombiner : Function<Array<Any>, List<CandleStick>> {
    override fun apply(chunks: Array<Any>): List<CandleStick> =
        chunks.flatMap { chunk -> (chunk as List<*>).filterIsInstance<CandleStick>() }
}
