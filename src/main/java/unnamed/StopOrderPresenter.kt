/*
 * Plugs the stop form into OrderEntryPresenter, typed to StopOrderFormView and StopParams, with
 * OrderFormType.STOP. The class only answers the base presenter's hooks: amount text paired with
 * the side, routing of computed values into the amount or estimate label, a reset carrying a side,
 * balance and price, trigger-price params, and the final OrderRequest. The shared
 * OrderRequestBuilder.stopOrder builds that request from the ChangeSet and params.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.LabelInputAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.request.OrderRequest
import io.reactivex.Observable
import java.util.Locale

/**
 * The stop form: an order placed once the price reaches its trigger price. Its one amount field
 * holds the total on a buy and the quantity on a sell; the other amount is shown as the estimate.
 */
class StopOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : OrderEntryPresenter<StopOrderFormView, StopParams>(state, navigator, parent, userManager, tradeManager, order, OrderFormType.STOP) {

    /**
     * Edits of the single amount field are paired with the current side by sideAmountTexts. The
     * trigger price stays out of this stream and reaches the request through params instead.
     */
    override fun amountTexts(renderer: StopOrderFormView, sides: Observable<OrderSide>) =
        sideAmountTexts(renderer.amountChanges(), sides)

    // A computed total goes into the amount field on a buy, a computed quantity on a sell.
    override fun fill(role: AssetRole, amount: String, side: OrderSide) = emitState(
        if ((role == AssetRole.BASE) == (side == OrderSide.BUY)) LabelInputAction.UpdateAmountAction(amount)
        else LabelInputAction.UpdateEstimateAction(amount))

    /**
     * Two actions go out in order: first the labels for the side, then the balance text.
     */
    override fun reset(side: OrderSide, balance: String, price: String) {
        // The base is uppercased with Locale.ROOT, so the label does not change with the device
        // locale, as it would for the dotless i in Turkish.
        emitState(LabelInputAction.ResetLabelAction(side, state.base.uppercase(Locale.ROOT), state.quote))
        emitState(LabelInputAction.UpdateBalanceAction(balance))
    }

    /**
     * Every value that prices() yields from the trigger field becomes one StopParams, so the
     * latest trigger price is the one a request sees.
     */
    override fun params(renderer: StopOrderFormView): Observable<StopParams> =
        prices(renderer.triggerPriceChanges()).map { StopParams(it) }

    /**
     * The request is assembled by the shared stopOrder builder from the ChangeSet and StopParams,
     * not field by field here.
     */
    override fun request(changes: ChangeSet, params: StopParams): OrderRequest =
        OrderRequestBuilder.stopOrder.buildRequest(changes, params)

    /**
     * Factory that produces this presenter typed as the OrderEntryPresenter base.
     */
    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
