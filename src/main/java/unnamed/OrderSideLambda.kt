package unnamed

import com.evrofen.android.app.feature.currency.order.OrderForm
import java.math.BigDecimal

class OrderSideLambda(private val presenter: OrderPresenter) : (AmountAndRole<OrderSide, BigDecimal>) -> Unit {
    override fun invoke(param: AmountAndRole<OrderSide, BigDecimal>) {
        // The first component is the side, the second the amount.
        val (limitSide, amount) = param
        val buyBalance = presenter.state.buyBalance
        val sellBalance = presenter.state.sellBalance
        // Any side other than BUY resets with the sell balance.
        when (limitSide) {
            OrderSide.BUY -> presenter.emitState(OrderForm.LimitInputAction.ResetAction(
                    balance = buyBalance,
                    amountString = AmountFormatter.format(amount)
            ))
            else -> presenter.emitState(OrderForm.LimitInputAction.ResetAction(
                    balance = sellBalance,
                    amountString = AmountFormatter.format(amount)
            ))
        }
    }
}
