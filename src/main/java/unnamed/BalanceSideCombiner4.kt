/*
 * Pairs a balances pair with an order side in a new AmountAndRole.
 */
package unnamed

val BalanceSideCombiner4 =
    { balances: Pair<*, *>, side: OrderSide ->
        AmountAndRole(balances, side)
    }
