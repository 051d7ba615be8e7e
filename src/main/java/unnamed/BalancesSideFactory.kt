package unnamed

import java.math.BigDecimal

/**
 * Wraps the balance pair and the side into an AmountAndRole without changing either.
 */
internal object BalancesSideFactory : ((Pair<BigDecimal, String>, OrderSide) -> AmountAndRole) {
    override fun invoke(balances: Pair<BigDecimal, String>, side: OrderSide): AmountAndRole {
        return AmountAndRole(
            balances,
            side
        )
    }
}
