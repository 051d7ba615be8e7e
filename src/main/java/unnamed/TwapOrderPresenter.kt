/*
 * Specialises the shared order entry presenter for TWAP orders. It names the fields that hold
 * amounts, maps a filled amount to an input action, and builds the request from the limit price
 * plus the TWAP instruction for the sheet's base currency. On top of the base binding, option row
 * taps open the instruction screen and each emitted instruction is pushed into form state; both
 * subscriptions are disposed through renderDisposable.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.SubmitInputAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.request.OrderRequest
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

/**
 * The TWAP form: a limit-priced order spread over time by the TWAP instruction chosen for the
 * sheet's base currency; a tap on the option row opens the instruction.
 */
class TwapOrderPresenter(
    state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    userManager: UserManager,
    tradeManager: TradeManager,
    order: OrderEntryViewModel
) : OrderEntryPresenter<TwapView, TwapOrderParams>(state, navigator, parent, userManager, tradeManager, order, OrderFormType.TWAP) {

    override fun amountTexts(renderer: TwapView, sides: Observable<OrderSide>) =
        fieldTexts(renderer.quantityChanges, renderer.totalChanges)

    /**
     * A BASE role fills the USD-side input and any other role fills the crypto one; for example,
     * fill(BASE, "0.5", side) emits UpdateUsdAction("0.5").
     */
    override fun fill(role: AssetRole, amount: String, side: OrderSide) =
        emitState(if (role == AssetRole.BASE) SubmitInputAction.UpdateUsdAction(amount) else SubmitInputAction.UpdateCryptoAction(amount))

    override fun reset(side: OrderSide, balance: String, price: String) = emitState(SubmitInputAction.ResetAction(balance, price))

    /**
     * combineLatest waits for both a parsed limit price and an instruction, then emits on each
     * change of either; until an instruction exists, no params are produced.
     */
    override fun params(renderer: TwapView): Observable<TwapOrderParams> = Observable.combineLatest(
        prices(renderer.limitPriceChanges),
        tradeManager.getTwapInstructions(state.base),
        BiFunction { price: java.math.BigDecimal, instruction: TwapParams -> TwapOrderParams(price, instruction) })

    override fun request(changes: ChangeSet, params: TwapOrderParams): OrderRequest =
        OrderRequestBuilder.twapOrder.buildRequest(changes, params)

    override fun bind(renderer: TwapView) {
        // Runs the base binding first, then adds the TWAP-only streams.
        super.bind(renderer)
        renderer.optionClicks
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { navigator.showTwapInstruction() }
        // A separate subscription to the same instruction source that params uses; this one feeds
        // the form state, not the request.
        tradeManager.getTwapInstructions(state.base)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { emitState(OrderFormAction.SetTwapInstructionAction(it)) }
    }

    interface Factory : PresenterFactory<OrderEntryPresenter<*, *>>
}
