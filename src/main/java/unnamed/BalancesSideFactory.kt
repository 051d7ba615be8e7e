/*
 * Stateless function object that wraps a pair of balances and an order side into an AmountAndRole,
 * passing both through unchanged.
 */
package unnamed

import com.evrofen.android.client.response.Balance

internal object BalancesSideFactory : ((Pair<Balance, Balance>, OrderSide) -> AmountAndRole<Pair<Balance, Balance>, OrderSide>) {
    override fun invoke(balances: Pair<Balance, Balance>, side: OrderSide): AmountAndRole<Pair<Balance, Balance>, OrderSide> {
        return AmountAndRole(
            balances,
            side
        )
    }
}
