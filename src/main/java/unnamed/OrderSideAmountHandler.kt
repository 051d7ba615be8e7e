/*
 * Resets one order side's market input to a formatted amount. The side selects the presenter's buy
 * or sell input, and the amount is formatted by CurrencyFormatter. The result is then emitted
 * through the flow as a ResetAction.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

import java.math.BigDecimal

class OrderSideAmountHandler(private val flow: FlowViewModel) : (AmountAndRole) -> Unit {
    override fun invoke(amount: AmountAndRole) {
        val side = amount.component1() as OrderSide
        val value = amount.component2() as BigDecimal
        // Any side other than BUY falls through to the sell input.
        if (side == OrderSide.BUY) {
            flow.emit(
                OrderFormAction.MarketInputAction.ResetAction(
                    flow.presenter.buyInput,
                    CurrencyFormatter.formatAmount(value)
                )
            )
        } else {
            flow.emit(
                OrderFormAction.MarketInputAction.ResetAction(
                    flow.presenter.sellInput,
                    CurrencyFormatter.formatAmount(value)
                )
            )
        }
    }
}
