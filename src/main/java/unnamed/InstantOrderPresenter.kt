/*
 * Drives the instant-execution order form inside the order bottom sheet. bind feeds the renderer's
 * quantity and total fields, together with the parent sheet's side, percent, max-amount and
 * settlement streams, into OrderEntryViewModel, whose amount changes drive the form through
 * CurrencyOrderStateHandler. A completed slide on this form's page is checked against pending
 * errors and the user checks. It is then placed through TradeManager with the latest amount and
 * side. Balance updates are paired with the current side for AvailableBalanceEmitter. Every
 * subscription ends with renderDisposable.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The state gives the base and quote currencies and the opening side that bind uses throughout.
 */
class InstantOrderPresenter(
    val state: ChartAction.ShowOrderBottomSheet,
    private val navigator: ActivityNavigator,
    private val parent: OrderView,
    private val userManager: UserManager,
    private val tradeManager: TradeManager,
    private val order: OrderEntryViewModel
) : BasePresenter<Renderer<OrderFormAction>, OrderFormAction>(OrderFormAction.DefaultAction()), OrderStreams {
    interface Factory: PresenterFactory<InstantOrderPresenter>

    /**
     * Every order placed from this form uses INSTANT execution.
     */
    val executionMode = OrderFormType.INSTANT
    /**
     * A BehaviorRelay replays its latest value to each new subscriber. by lazy creates each relay
     * once, on first access, and returns that same one on every later access.
     */
    private val orderPlaces: BehaviorRelay<ViewIndex<OrderResponse>> by lazy { BehaviorRelay.create() }
    private val placeOrderEnabled: BehaviorRelay<ViewIndex<Boolean>> by lazy { BehaviorRelay.create() }
    private val inputErrors: BehaviorRelay<Option<String>> by lazy { BehaviorRelay.create() }
    /**
     * pendingErrors has no seed, so the slide chain drops slides until the first error value is
     * pushed.
     */
    private val pendingErrors: BehaviorRelay<Option<String>> by lazy { BehaviorRelay.create() }

    /**
     * Returns the same relay that the slide chain samples, so values pushed through it decide
     * whether a slide goes on.
     */
    fun pendingErrorsSubject(): BehaviorRelay<Option<String>> = pendingErrors

    override fun inputErrors() = inputErrors
    override fun placeOrderEnabled(): BehaviorRelay<ViewIndex<Boolean>> = placeOrderEnabled

    override fun orderPlaces(): BehaviorRelay<ViewIndex<OrderResponse>> = orderPlaces

    /**
     * A public way to push a form action through emitState, for use from outside the class
     * hierarchy.
     */
    fun emit(action: OrderFormAction) = emitState(action)

    override fun bind(renderer: Renderer<OrderFormAction>) {
        // Throws ClassCastException unless the renderer is an OrderFormRenderer, whose base and
        // quote input streams are needed below.
        renderer as OrderFormRenderer
        super.bind(renderer)
        // Seeded with the side from the bottom-sheet state, so streams combined with it have a
        // side before the user taps one.
        val sideClicks = parent.orderSideClicks().startWith(state.side)
        // The quantity field carries the base amount and the total field the quote amount;
        // OrderInput takes them in that order.
        val baseInputs = renderer.quantitySource
        val quoteInputs = renderer.totalSource
        val percentChanges = parent.percentChanges()
        val maxBuyAmount = parent.maxBuyAmount()
        val maxSellAmount = parent.maxSellAmount()
        val postTradeSettlementEnable = parent.postTradeSettlementEnable()
        val input = OrderInput(
            baseInputs,
            quoteInputs,
            percentChanges,
            sideClicks,
            maxBuyAmount,
            maxSellAmount,
            postTradeSettlementEnable,
            state.base,
            state.quote
        )
        // bindOrderInput is given the render scope together with the inputs.
        val amountChanges = order.bindOrderInput(input, renderDisposable)
        // The amounts are delivered on the main thread before CurrencyOrderStateHandler applies
        // them to the form.
        amountChanges
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe(CurrencyOrderStateHandler(this))

        // withLatestFrom drops a click until its source has emitted, so pending errors, balances,
        // amount and side must all have arrived once. Slides on the other forms'
        // pages are ignored.
        parent.placeOrderSlideCompletes()
            .filter { it == executionMode.code }
            .withLatestFrom(pendingErrorsSubject()) { _, errors ->
                errors
            }
            .doOnNext(ConsumeIfValidLambda(this))
            .filter { it.isEmpty() }
            .withLatestFrom(userManager.getUserStream(), UserSettingsSelector)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext(CurrencyDepositLambda(navigator))
            .filter(BooleanNegationLambda)
            .observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(amountChanges, sideClicks) { _, amount, side ->
                amount to side
            }
            .flatMapSingle { (amount, side) ->
                tradeManager.placeOrder(side, OrderRequestBuilder.instantOrder.buildRequest(amount, null))
            }
            .autoDispose(renderDisposable)
            .subscribe(OrderResultHandler(this, executionMode))

        // OrderSideHandler receives the sides on the main thread, with the opening side first,
        // before any tap.
        sideClicks.startWith(state.side)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe(OrderSideHandler(this))

        // The side is available at once because sideClicks begins with state.side.
        userManager.balancePairFeed(state.base, state.quote)
            .withLatestFrom(sideClicks) { balances, side ->
                AmountAndRole(balances, side)
            }
            .autoDispose(renderDisposable)
            .subscribe(AvailableBalanceEmitter(this))
    }
}
