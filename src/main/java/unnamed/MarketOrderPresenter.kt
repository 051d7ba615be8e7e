/*
 * Drives the market order form inside a chart's order sheet. bind joins the form's amount edits
 * with the parent sheet's side, percent, max-size and settlement streams into an OrderInput. It
 * hands that input to the OrderEntryViewModel and routes the model's changes, submitted orders and
 * balances back through the handlers. A completed slide passes the pending-error check and a
 * Boolean drawn from the user's settings before it is submitted, and each result goes to
 * OrderResultHandler. The three relays are the presenter's outputs as OrderStreams.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse

/**
 * state supplies the starting side and the base and quote symbols, and parent is the order sheet
 * whose streams feed the form.
 */
class MarketOrderPresenter(
    val state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    val userManager: UserManager,
    val tradeManager: TradeManager,
    val order: OrderEntryViewModel,
) : BasePresenter<MarketOrderFormView, OrderFormAction>(OrderFormAction.DefaultAction()),
    OrderStreams {

    /**
     * Handed to CurrencyDepositLambda in the submission chain.
     */
    val navigator: AppNavigator = navigator

    /**
     * Typed as OrderFormNavigator, so bind reaches the sheet only through that interface.
     */
    val parent: OrderFormNavigator = parent

    /**
     * Passed to PlaceOrderFilter and OrderResultHandler in the submission chain.
     */
    val orderType: OrderFormType = OrderFormType.MARKET

    /**
     * BehaviorRelay replays its latest value to each new subscriber, so a view that subscribes
     * after an emission still gets the last result. The relays are created on first access.
     */
    val orderPlaces: BehaviorRelay<ViewIndex<OrderResponse>> by lazy { BehaviorRelay.create<ViewIndex<OrderResponse>>() }

    val placeOrderEnabled: BehaviorRelay<ViewIndex<Boolean>> by lazy(BooleanFlowSupplier(this))

    val inputErrors: BehaviorRelay<Option<String>> by lazy { BehaviorRelay.create<Option<String>>() }

    /**
     * bind reads this relay only through withLatestFrom. A slide that arrives while it holds no
     * value is therefore dropped.
     */
    val pendingErrors: BehaviorRelay<Option<String>> by lazy(DefaultValueSupplier)

    override fun inputErrors(): Relay<Option<String>> = inputErrors

    override fun placeOrderEnabled(): Relay<ViewIndex<Boolean>> = placeOrderEnabled

    override fun orderPlaces(): Relay<ViewIndex<OrderResponse>> = orderPlaces

    /**
     * Exposes BasePresenter's emitState to code that holds this presenter.
     */
    fun dispatch(action: OrderFormAction) = emitState(action)

    // Wires the view's streams to the order model; every subscription is bound to the render scope.
    override fun bind(renderer: MarketOrderFormView) {
        super.bind(renderer)

        // Starting with state.side lets every withLatestFrom on this stream emit at once, instead
        // of dropping input until the first side click.
        val orderSideClicks: Observable<OrderSide> = parent.orderSideClicks().startWith(state.side)
        // observeOn applies to this chain only. The shared orderSideClicks stays unscheduled, so
        // the other chains that combine it keep their own threads.
        val mainThreadSideClicks = orderSideClicks.observeOn(AndroidSchedulers.mainThread())
        mainThreadSideClicks.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaggedConsumer(2, OrderSideUpdater(this)))

        // Amount and total both come from the same text stream, each paired with the current side
        // and split out by its own filter.
        val amountTexts = renderer.amountChanges()
            .withLatestFrom(orderSideClicks, BiFunctionWrapper(SideAmountCombiner, 1))
            .filter(NonNullAmountFilter)
            .map(SwitchMapper(2, FirstStringMapper))
        // Each chain subscribes to amountChanges() separately, so every edit is seen by both
        // filters. Because NonNullAmountFilter keeps only SELL, an edit made on the SELL side
        // always reaches amountTexts, while totalTexts takes whatever BalanceFilter keeps.
        val totalTexts = renderer.amountChanges()
            .withLatestFrom(orderSideClicks, BiFunctionWrapper(SideAmountCombiner, 0))
            .filter(BalanceFilter)
            .map(SwitchMapper(1, FirstStringMapper))
        val percentChanges: Observable<Double> = parent.percentChanges()
        val base: String = state.base
        val quote: String = state.quote
        val maxBuyAmounts: Observable<MaxOrderSizes> = parent.maxBuyAmount()
        val maxSellAmounts: Observable<MaxOrderSizes> = parent.maxSellAmount()
        val postTradeSettlement: Observable<Boolean> = parent.postTradeSettlementEnable()
        // base and quote are plain strings read once from state, so they stay fixed for this
        // binding while the other inputs keep streaming.
        val orderInput = OrderInput(
            amountTexts,
            totalTexts,
            percentChanges,
            orderSideClicks,
            maxBuyAmounts,
            maxSellAmounts,
            postTradeSettlement,
            base,
            quote,
        )
        // The model gets the render scope, so its work on these inputs is tied to the render
        // lifetime.
        val amountChanges = order.bindOrderInput(orderInput, renderDisposable)
        // observeOn comes before withLatestFrom, so the pairing with the current side also happens
        // on the main thread.
        val orderUpdates = amountChanges.observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(orderSideClicks, BiFunctionWrapper(OrderSideFactory, 2))
        orderUpdates.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaggedConsumer(3, OrderSummaryHandler(this)))

        // Each value of submittedOrderRelay is paired with the current side and then moved to the
        // main thread for CurrencySearchHandler.
        val priceChanges = order.submittedOrderRelay.withLatestFrom(orderSideClicks, BiFunctionWrapper(PriceChangeCombiner, 0))
            .observeOn(AndroidSchedulers.mainThread())
        priceChanges.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaggedConsumer(3, CurrencySearchHandler(this)))

        // The doOnNext step sees every accepted slide, including ones with a pending error,
        // because it runs before the error filter.
        val checkedSlides = parent.placeOrderSlideCompletes()
            .filter(PlaceOrderFilter(orderType))
            .withLatestFrom(pendingErrors, BiFunction<Int, Option<String>, Option<String>> { _, errors -> errors })
            .doOnNext(TaggedConsumer(3, ConsumeIfValidLambda(this)))
            .filter { errors -> errors.isEmpty() }
        // In the chain above, withLatestFrom discards the slide's Int and passes on only the
        // pending errors. An empty Option lets the slide proceed, so any pending error stops the
        // submission after the doOnNext step has run.
        val userUpdates = userManager.getUserStream()
        // withLatestFrom drops a slide if userUpdates has not emitted yet.
        val submissions = checkedSlides
            .withLatestFrom(userUpdates, BiFunctionWrapper(UserSettingsSelector, 0))
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext(TaggedConsumer(2, CurrencyDepositLambda(navigator)))
            .filter(BooleanNegationLambda)
            .observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(amountChanges, orderSideClicks, Function3 { deposit: Boolean, output: ChangeSet, side: OrderSide -> SideOutputFactory(deposit, output, side) })
            .flatMapSingle(SwitchMapper(1, OrderSubmitLambda(this)))
        // doAfterNext runs CurrencyDepositLambda after each value has moved on to the Boolean
        // filter, so it also sees values that the filter then drops. flatMapSingle runs one Single
        // per submission and merges their results, so two quick slides can both be in flight. Each
        // result reaches OrderResultHandler together with the form type.
        submissions.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaggedConsumer(2, OrderResultHandler(this, orderType)))

        // Gets the side's starting value too, so the listener runs once before any click.
        val sideChanges = orderSideClicks.observeOn(AndroidSchedulers.mainThread())
        sideChanges.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaggedConsumer(4, OrderSideListener(this)))

        // Balances are paired with the current side, which always has a value because of
        // startWith.
        val balances = userManager.balancePairFeed(state.base, state.quote)
            .withLatestFrom(orderSideClicks, BiFunctionWrapper(BalancesSideFactory, 1))
        // balancePairFeed is keyed by the sheet's base and quote, and each update is paired with
        // the latest side before BalancePairLambda receives it.
        balances.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaggedConsumer(4, BalancePairLambda(this)))
    }

    /**
     * The PresenterFactory type that yields this presenter.
     */
    interface Factory : PresenterFactory<MarketOrderPresenter>
}
