/*
 * Exposes a Kotlin two-argument function as a CombineFunction; apply returns tmpFunction(t, u) for
 * every caseIndex, and index 1 first reads a reference amount.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.OrderConstants

class Function2Adapter3<T, U, R>(private val tmpFunction: Function2<T, U, R>, private val caseIndex: Int) : CombineFunction<T, U, R> {
    override fun apply(t: T, u: U): R = when(caseIndex) {
        0 -> {
            tmpFunction(t, u)
        }
        1 -> {
            val amount = OrderConstants.referenceAmount
            tmpFunction(t, u)
        }
        else -> {
            tmpFunction(t, u)
        }
    }

}
