/*
 * Extends the scoped form with a destination. params combines the limit-price parameters with the
 * latest text of the destination row. That text must be empty or, once upper-cased, name a
 * DestinationOption; otherwise valueOf throws inside the stream. request builds the order from
 * both, and bind adds the destination-row taps on top of the base bindings. Both params and bind
 * cast the renderer to SmartRoutingView, so it has to implement that interface as well.
 */
package unnamed

import android.content.Context
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.SmartRoutingAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.request.OrderRequest
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

/**
 * The smart routing form: a limit-priced order sent to the destination shown on its destination
 * row; a tap on the row opens the destination choice.
 */
class SmartRoutingOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    val context: Context,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : ScopedOrderPresenter(state, navigator, parent, userManager, tradeManager, order, OrderFormType.SMART_ROUTING) {

    /**
     * A BASE role maps to UpdateUsdAction and any other role to UpdateCryptoAction; the side is
     * not used.
     */
    override fun fill(role: AssetRole, amount: String, side: OrderSide) =
        emitState(if (role == AssetRole.BASE) SmartRoutingAction.UpdateUsdAction(amount) else SmartRoutingAction.UpdateCryptoAction(amount))

    override fun reset(side: OrderSide, balance: String, price: String) = emitState(SmartRoutingAction.ResetAction(balance, price))

    // The row shows the option's name ("Smart"); an empty row chooses none.
    override fun params(renderer: ScopedView): Observable<PriceParams> = Observable.combineLatest(
        super.params(renderer),
        (renderer as SmartRoutingView).destinationTextChanges(),
        BiFunction { params: PriceParams, destination: String ->
            params.copy(destination = if (destination.isEmpty()) null else DestinationOption.valueOf(destination.uppercase()))
        })

    /**
     * The changes and the combined params, destination included, go to the shared smart routing
     * builder.
     */
    override fun request(changes: ChangeSet, params: PriceParams): OrderRequest =
        OrderRequestBuilder.smartRoutingOrder.buildRequest(changes, params)

    /**
     * The base bindings run first. This adds one more subscription, which ends with
     * renderDisposable just like the others.
     */
    override fun bind(renderer: ScopedView) {
        super.bind(renderer)
        (renderer as SmartRoutingView).destinationClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe {
                // The title comes from the form type's display name and the description from
                // resources, and both are read at tap time.
                navigator.showDestinationInstruction(orderType.toDisplayName(), context.getString(R.string.algorithm_smart_routing_description))
            }
    }

    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
