/*
 * Two-argument function object, shared through one instance, that packs a balances pair and an
 * order side into an AmountAndRole without changing either.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class BalanceSideCombiner : Lambda<AmountAndRole<Pair<*, *>, OrderSide>>(2),
    (Pair<*, *>, OrderSide) -> AmountAndRole<Pair<*, *>, OrderSide> {
    companion object {
        val instance = BalanceSideCombiner()
    }

    override fun invoke(balances: Pair<*, *>, side: OrderSide): AmountAndRole<Pair<*, *>, OrderSide> {
        return AmountAndRole(balances, side)
    }
}
