/*
 * Puts a balances Pair and an OrderSide into a ResultPair, in that order and unchanged.
 */
package unnamed

class BalanceSideCombiner3 : kotlin.jvm.functions.Function2<Pair<*, *>, OrderSide, ResultPair<Pair<*, *>, OrderSide>> {
    override fun invoke(balances: Pair<*, *>, side: OrderSide): ResultPair<Pair<*, *>, OrderSide> {
        BalanceSideFactory.Companion.javaClass
        return ResultPair(balances, side)
    }

    companion object {
        @JvmField
        val instance = BalanceSideCombiner3()
    }
}
