/*
 * Plugs the trailing stop form into OrderEntryPresenter with OrderFormType.TRAILING_STOP. Its
 * params are a Pair of the trail value and its TrailingAmountUnit. The base presenter feeds amount
 * edits through amountTexts, routes computed values to fill, resets the labels, reads params, and
 * finally turns a ChangeSet and those params into an OrderRequest, which is built here field by
 * field instead of through a shared builder.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.app.feature.currency.order.ResetLabelAction
import com.evrofen.android.app.feature.currency.order.UpdateAmountAction
import com.evrofen.android.client.model.TradeAlgorithm
import com.evrofen.android.client.request.OrderRequest
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import java.util.Locale

/**
 * The trailing stop form: a stop that follows the price by its trailing amount, in USD or percent
 * (the unit toggle starts on USD). Its one amount field holds the total on a buy and the quantity
 * on a sell.
 */
class TrailingStopOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : OrderEntryPresenter<TrailingStopView, Pair<BigDecimal, TrailingAmountUnit>>(state, navigator, parent, userManager, tradeManager, order, OrderFormType.TRAILING_STOP) {

    /**
     * Edits of the amount field are paired with the current side by sideAmountTexts, the same path
     * the stop form uses.
     */
    override fun amountTexts(renderer: TrailingStopView, sides: Observable<OrderSide>) =
        sideAmountTexts(renderer.amountChanges, sides)

    // The form has no estimate: only an amount for its own field is shown.
    override fun fill(role: AssetRole, amount: String, side: OrderSide) {
        // The test is true for BASE on a buy and for any other role on a sell. The remaining
        // cases, such as BASE on a sell, emit nothing.
        if ((role == AssetRole.BASE) == (side == OrderSide.BUY)) emitState(UpdateAmountAction(amount))
    }

    /**
     * Both symbols are uppercased with Locale.ROOT. Unlike the stop form, only the label action is
     * emitted here.
     */
    override fun reset(side: OrderSide, balance: String, price: String) =
        emitState(ResetLabelAction(side, state.base.uppercase(Locale.ROOT), state.quote.uppercase(Locale.ROOT)))

    /**
     * combineLatest waits until both sources have emitted. startWith(USD) lets the first parsed
     * trail produce a pair before the toggle is touched, so typing 5 gives (5, USD).
     */
    override fun params(renderer: TrailingStopView): Observable<Pair<BigDecimal, TrailingAmountUnit>> = Observable.combineLatest(
        prices(renderer.trailingPriceChanges),
        renderer.trailingAmountUnitChanges.startWith(TrailingAmountUnit.USD),
        BiFunction { trail: BigDecimal, unit: TrailingAmountUnit -> trail to unit })

    /**
     * Exactly one of stopAmount and stopPercent is set, because takeIf yields the trail for the
     * matching unit and null for the other. For example, (2, PERCENT) sends stopPercent 2 and
     * stopAmount null.
     */
    override fun request(changes: ChangeSet, params: Pair<BigDecimal, TrailingAmountUnit>): OrderRequest {
        // The pair is destructured into the trail value and its unit.
        val (trail, unit) = params
        return OrderRequest(
            resourcePath = changes.currencyPair,
            quantity = changes.quantity,
            amount = changes.amount,
            algorithm = TradeAlgorithm.TRAILING_STOP.id,
            stopAmount = trail.takeIf { unit == TrailingAmountUnit.USD },
            stopPercent = trail.takeIf { unit == TrailingAmountUnit.PERCENT }
        )
    }

    /**
     * Factory that produces this presenter typed as the OrderEntryPresenter base.
     */
    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
