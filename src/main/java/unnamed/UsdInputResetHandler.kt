/*
 * Dispatches a USD input reset for an order side and amount. The amount is formatted by
 * CurrencyFormatter, and the balance comes from the owner's state as it is when invoke runs.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import java.math.BigDecimal

/**
 * Implementing Function1 lets an instance be passed anywhere a function from AmountAndRole to Unit
 * is expected.
 */
class UsdInputResetHandler(val owner: HareOrderPresenter) : Function1<AmountAndRole<OrderSide, BigDecimal>, Unit> {
    override fun invoke(pair: AmountAndRole<OrderSide, BigDecimal>) {
        val side: OrderSide = pair.first
        val amount: BigDecimal = pair.second
        // Identity check on the enum. Any side other than BUY resets against the sell balance,
        // with the amount formatted the same way.
        if (side === OrderSide.BUY) {
            // BUY pairs the formatted amount with quoteBalance. For example, SELL with 10 sends
            // baseBalance and the formatted 10.
            owner.dispatch(
                OrderFormAction.UsdInputAction.ResetAction(
                    owner.state.quoteBalance,
                    CurrencyFormatter.formatAmount(amount)
                )
            )
        } else {
            owner.dispatch(
                OrderFormAction.UsdInputAction.ResetAction(
                    owner.state.baseBalance,
                    CurrencyFormatter.formatAmount(amount)
                )
            )
        }
    }

}
