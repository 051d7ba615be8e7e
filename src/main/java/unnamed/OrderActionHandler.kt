/*
 * Resets the order form labels for the chosen side with upper-cased base and quote symbols, then
 * dispatches the balance for that side.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction
import java.util.Locale

class OrderActionHandler(val presenter: SessionStore) : (OrderSide) -> Unit {

    override fun invoke(action: OrderSide) {
        with(presenter.sheet) {
            // Locale.ROOT keeps upper-casing the same on every device language, so for example
            // Turkish rules for the letter i do not apply.
            val upperBase = base.uppercase(Locale.ROOT)
            val upperQuote = quote.uppercase(Locale.ROOT)

            presenter.dispatch(OrderFormAction.LabelInputAction.ResetLabelAction(action, upperBase, upperQuote))

            // BUY, matched by identity, shows the quote balance, and any other side shows the base
            // balance.
            if (action === OrderSide.BUY) {
                presenter.dispatch(OrderFormAction.LabelInputAction.UpdateBalanceAction(quoteBalance))
            } else {
                presenter.dispatch(OrderFormAction.LabelInputAction.UpdateBalanceAction(baseBalance))
            }
        }
    }
}
