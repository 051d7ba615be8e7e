/*
 * On a side change, emits a balance update: buying shows the quote balance, and any other side
 * shows the base balance.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

class OrderSideListener(private val host: MarketOrderPresenter) : (OrderSide) -> Unit {

    override fun invoke(side : OrderSide) {
        if (side == OrderSide.BUY) {
            host.emitState(OrderFormAction.SideChangeAction.UpdateBalanceAction(host.state.quoteBalance))
        } else {
            host.emitState(OrderFormAction.SideChangeAction.UpdateBalanceAction(host.state.baseBalance))
        }
    }

}
