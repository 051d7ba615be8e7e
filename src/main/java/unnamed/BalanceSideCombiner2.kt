/*
 * Wraps a balances pair and an order side into a new AmountAndRole each time it is called, without
 * reading or checking either value.
 */
package unnamed

internal object BalanceSideCombiner2 : (Pair<*, *>, OrderSide) -> Any {
    override fun invoke(balances: Pair<*, *>, side: OrderSide): Any =
        AmountAndRole(balances, side)
}
