package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeFrequency

/**
 * Adapts a four-argument lambda to QuadFunction, always yielding a TradeFrequency.
 */
class QuadMapper2<T, U, V, W>(private val function: (T, U, V, W) -> TradeFrequency) :
    QuadFunction<T, U, V, W, TradeFrequency> {
    override fun apply(t: T, u: U, v: V, w: W): TradeFrequency = function(t, u, v, w)
}
