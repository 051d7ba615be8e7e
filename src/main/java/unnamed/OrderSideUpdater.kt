/*
 * Emits a ResetLabelAction with the side and pair through the market presenter; the base is
 * upper-cased with Locale.ROOT so the device language cannot change the letters.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import java.util.Locale

/**
 * A side change relabels the market form: a buy amount is a quote total, a sell amount a base
 * quantity.
 */
class OrderSideUpdater(private val presenter: MarketOrderPresenter) : (OrderSide) -> Unit {
    override fun invoke(side: OrderSide) {
        presenter.emitState(
            OrderFormAction.SideChangeAction.ResetLabelAction(side, presenter.state.base.uppercase(Locale.ROOT), presenter.state.quote)
        )
    }
}
