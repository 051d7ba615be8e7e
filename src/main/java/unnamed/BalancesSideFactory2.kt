/*
 * Builds an AmountAndSide from a balances pair and an order side, callable as a function.
 */
package unnamed

object BalancesSideFactory2 : (Pair<*, *>, OrderSide) -> AmountAndSide {

    override fun invoke(balances: Pair<*, *>, side: OrderSide): AmountAndSide {

        with(BalanceSideFactory.INSTANCE) {
            return AmountAndSide(balances, side)
        }

    }
}
