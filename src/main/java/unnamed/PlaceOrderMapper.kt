/*
 * Builds an order request from a purchase event and places it through the presenter's trade
 * manager, returning whatever placeOrder returns.
 */
package unnamed

import com.evrofen.android.client.request.OrderRequest

import java.math.BigDecimal

class PlaceOrderMapper(private val presenter: DepositFlowPresenter) : (PurchaseEvent) -> Any? {
    override fun invoke(event: PurchaseEvent): Any? {
        val amount = event.component1() as CurrencyState
        val side = event.component2() as OrderSide
        val kind = event.component3() as AmountKind
        val value = event.component4() as BigDecimal
        // A USD amount goes in as the first argument of UsdInputAction, and any other kind is
        // passed as baseInput instead.
        val usd = when {
            kind == AmountKind.USD -> OrderParams.UsdInputAction(value)
            else -> OrderParams.UsdInputAction(baseInput = value)
        }
        val request: OrderRequest = OrderRequestBuilders.standard.buildRequest(amount, usd)
        return presenter.tradeManager.placeOrder(side, request)
    }
}
