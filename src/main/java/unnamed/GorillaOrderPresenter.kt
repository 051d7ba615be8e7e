/*
 * Supplies the gorilla form's pieces for OrderEntryPresenter: the amount text streams, how a fill
 * or a reset becomes a state action, the price parameters, and the request builder. bind adds
 * navigation for row taps on top of the base binding. Apart from the context used for strings,
 * this class keeps no state of its own; the base class holds the form streams and renderDisposable
 * that these hooks rely on.
 */
package unnamed

import android.content.Context
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.CryptoInputAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption
import com.evrofen.android.client.request.OrderRequest
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3

/**
 * The gorilla form: a limit-priced order with the routing option shown on its routing row; taps
 * on the destination and routing rows open their choices.
 */
class GorillaOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    val context: Context,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : OrderEntryPresenter<GorillaOrderContract, PriceParams>(state, navigator, parent, userManager, tradeManager, order, OrderFormType.GORILLA) {

    /**
     * Only the quantity and total texts are used; they go through the base's fieldTexts.
     */
    override fun amountTexts(renderer: GorillaOrderContract, sides: Observable<OrderSide>) =
        fieldTexts(renderer.quantityTextChanges(), renderer.totalTextChanges())

    /**
     * The role alone decides which action carries the amount: BASE gives UpdateUsdAction and any
     * other role gives UpdateCryptoAction. The side does not change the choice.
     */
    override fun fill(role: AssetRole, amount: String, side: OrderSide) =
        emitState(if (role == AssetRole.BASE) CryptoInputAction.UpdateUsdAction(amount) else CryptoInputAction.UpdateCryptoAction(amount))

    /**
     * Balance and price travel together in one ResetAction, whatever the side.
     */
    override fun reset(side: OrderSide, balance: String, price: String) = emitState(CryptoInputAction.ResetAction(balance, price))

    // The destination row shows the chosen destination's name; only the speed label selects
    // SPEED, any other text selects PRICE.
    override fun params(renderer: GorillaOrderContract): Observable<PriceParams> = Observable.combineLatest(
        prices(renderer.limitPriceTextChanges()),
        renderer.destinationTextChanges(),
        renderer.routingTextChanges(),
        Function3 { price: java.math.BigDecimal, destination: String, routing: String ->
            PriceParams(
                price,
                DestinationOption.valueOf(destination.uppercase()),
                if (routing == context.getString(R.string.routing_option_speed)) RoutingOption.SPEED else RoutingOption.PRICE,
            )
        })

    /**
     * Uses the shared gorilla request builder, so the order's fields come from the collected
     * changes plus the limit price, destination and routing.
     */
    override fun request(changes: ChangeSet, params: PriceParams): OrderRequest =
        OrderRequestBuilder.gorillaOrder.buildRequest(changes, params)

    override fun bind(renderer: GorillaOrderContract) {
        // The base binding runs first, so the shared form streams are in place before these extra
        // subscriptions are added.
        super.bind(renderer)
        // Each destination tap shows an explanation titled with this form's display name and
        // carrying the gorilla algorithm description. observeOn keeps the navigation on the main
        // thread, and autoDispose ends the subscription together with renderDisposable.
        renderer.destinationClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe {
                navigator.showDestinationInstruction(orderType.toDisplayName(), context.getString(R.string.algorithm_gorilla_description))
            }
        // A routing tap opens the routing choices under the same title, with the same threading
        // and lifetime.
        renderer.routingClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { navigator.showRoutingOptions(orderType.toDisplayName()) }
    }

    /**
     * Factory through which this presenter is created and handed out as a general
     * OrderEntryPresenter.
     */
    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
