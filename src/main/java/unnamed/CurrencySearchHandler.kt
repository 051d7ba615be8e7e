/*
 * Forwards each string it receives to the presenter as an update-estimate action through its
 * dispatch method.
 */
package unnamed

import com.evrofen.android.app.feature.currency.order.OrderFormAction

class CurrencySearchHandler(
    private val handler: MarketOrderPresenter
) : (String) -> Unit {

    override fun invoke(it: String) {
        val action = OrderFormAction.SideChangeAction.UpdateEstimateAction(it)
        handler.dispatch(action)
    }
}
