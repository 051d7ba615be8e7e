/*
 * Reacts to a chosen order side by emitting a reset action to the presenter, seeded with the
 * state's quote balance for BUY and with its base balance for any other side.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction.BalanceInputAction
import kotlin.jvm.internal.Lambda

class OrderSideHandler(val presenter: InstantOrderPresenter) : Lambda<Unit>(1), (OrderSide) -> Unit {
    override fun invoke(side: OrderSide) {
        if (side == OrderSide.BUY) {
            presenter.emitState(BalanceInputAction.ResetAction(presenter.state.quoteBalance))
        } else {
            presenter.emitState(BalanceInputAction.ResetAction(presenter.state.baseBalance))
        }
    }
}
