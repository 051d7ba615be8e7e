/*
 * Resets the limit order input when a side and price arrive, emitting a reset action with the
 * amount formatted as the price.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import java.math.BigDecimal

class OrderSideLambda(private val presenter: LimitOrderPresenter) : (AmountAndRole<OrderSide, BigDecimal>) -> Unit {
    override fun invoke(param: AmountAndRole<OrderSide, BigDecimal>) {
        val (limitSide, amount) = param
        // Both balances are read from the presenter state at call time.
        val buyBalance = presenter.state.quoteBalance
        val sellBalance = presenter.state.baseBalance
        // BUY resets with the quote balance, and any other side uses the base balance.
        when (limitSide) {
            OrderSide.BUY -> presenter.emitState(OrderFormAction.LimitInputAction.ResetAction(
                    balance = buyBalance,
                    price = CurrencyFormatter.formatAmount(amount)
            ))
            else -> presenter.emitState(OrderFormAction.LimitInputAction.ResetAction(
                    balance = sellBalance,
                    price = CurrencyFormatter.formatAmount(amount)
            ))
        }
    }
}
