/*
 * Wraps a value pair and an OrderSide into a new AmountAndRole on each call.
 */
package unnamed

object BalanceSideLambda : (Pair<Any?, Any?>, OrderSide) -> Any {
    override fun invoke(balances: Pair<Any?, Any?>, side: OrderSide): Any = AmountAndRole(balances, side)
}
