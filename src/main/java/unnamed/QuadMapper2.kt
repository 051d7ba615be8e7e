/*
 * Adapts a four-argument function returning TradeFrequency to RxJava's Function4 by calling it
 * with the same arguments.
 */
package unnamed

import com.evrofen.android.app.feature.currency.orderoptions.twap.TradeFrequency
import io.reactivex.functions.Function4

class QuadMapper2<T, U, V, W>(private val function: (T, U, V, W) -> TradeFrequency) :
    Function4<T, U, V, W, TradeFrequency> {
    override fun apply(t: T & Any, u: U & Any, v: V & Any, w: W & Any): TradeFrequency = function(t, u, v, w)
}
