package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse

class CurrencyOrderPresenter(
    val state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    val userManager: UserManager,
    val tradeManager: TradeManager,
    val order: OrderEntryViewModel,
) : BasePresenter<OrderRenderer, CurrencyOrderModel>(OrderFormAction.DefaultAction(0)),
    OrderStreams {

    val navigator: AppNavigator = navigator

    val parent: OrderFormNavigator = parent

    val orderType: OrderExecutionType = OrderExecutionType.MARKET

    override val orderPlaces: ValueRelay<ViewIndex<OrderResponse>> by lazy(OrderPlacesFactory)

    override val placeOrderEnabled: ValueRelay<ViewIndex<Boolean>> by lazy(BooleanFlowSupplier(this))

    override val inputErrors: ValueRelay<OptionalValue<String>> by lazy(InputErrorsFactory)

    val pendingErrors: ValueRelay<OptionalValue<String>> by lazy(DefaultValueSupplier)

    // Wires the view's streams to the order model; every subscription is bound to the render scope.
    override fun consume(renderer: OrderRenderer) {
        super.consume(renderer)

        // Starting with state.side lets every withLatestFrom on this stream emit at once, instead
        // of dropping input until the first side click.
        val orderSideClicks: RxObservable<OrderSide> = parent.orderSideClicks().startWith(state.side)
        val mainThreadSideClicks = MainThreadHelper.observeOnMain(
            orderSideClicks,
            "orderSideClicks\n      .o\u2026dSchedulers.mainThread())",
        )
        (ScopeDisposal.attach(renderDisposable, mainThreadSideClicks, "this.`as`(AutoDispose.autoDisposable(provider))") as ScopedObservable<Any?>)
            .subscribe(IndexedCallback(2, OrderSideUpdater(this)))

        // Amount and total both come from the same text stream, each paired with the current side
        // and split out by its own filter.
        val amountTexts = renderer.textChanges()
            .withLatestFrom(orderSideClicks, LatestPairCombiner(SideAmountCombiner, 1))
            .filter(IndexedAdapter(0, NonNullAmountFilter))
            .map(SafeErrorConsumer(2, AmountMapper))
        val totalTexts = renderer.textChanges()
            .withLatestFrom(orderSideClicks, BiFunctionWrapper(BalanceCombiner, 0))
            .filter(IndexedCallback(0, BalanceFilter))
            .map(IndexedFunction(1, FirstStringMapper))
        val percentChanges: RxObservable<Double> = parent.percentChanges()
        val base: String = state.base
        val quote: String = state.quote
        val maxBuyAmounts: RxObservable<OrderLimit> = parent.maxBuyAmount()
        val maxSellAmounts: RxObservable<OrderLimit> = parent.maxSellAmount()
        val postTradeSettlement: RxObservable<Boolean> = parent.postTradeSettlementEnable()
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
        val amountChanges = order.observeOrderInput(orderInput, renderDisposable)
        val orderUpdates = amountChanges.observeOn(MainSchedulers.mainThread())
            .withLatestFrom(orderSideClicks, IndexedBiFunction(OrderSideFactory, 2))
        (ScopeDisposal.attach(renderDisposable, orderUpdates, "this.`as`(AutoDispose.autoDisposable(provider))") as ScopedObservable<Any?>)
            .subscribe(IndexedAdapter(3, OrderUpdateConsumer(this)))

        val priceChanges = MainThreadHelper.observeOnMain(
            order.priceChanges.withLatestFrom(orderSideClicks, PriceChangeMapper(PriceChangeCombiner, 0)),
            "order\n      .priceChange\u2026dSchedulers.mainThread())",
        )
        (ScopeDisposal.attach(renderDisposable, priceChanges, "this.`as`(AutoDispose.autoDisposable(provider))") as ScopedObservable<Any?>)
            .subscribe(SafeErrorConsumer(3, CurrencySearchHandler(this)))

        // The doOnNext step sees every accepted slide, including ones with a pending error,
        // because it runs before the error filter.
        val checkedSlides = parent.placeOrderSlideCompletes()
            .filter(LambdaFilter(0, PlaceOrderFilter(this)))
            .withLatestFrom(pendingErrors, PendingErrorPairCombiner(PendingErrorsCombiner, 1))
            .doOnNext(DoOnNextAdapter(3, ConsumeIfValidLambda(this)))
            .filter(ErrorPresenceFilter(ErrorsMessageExtractor))
        val userUpdates = userManager.userUpdates()
        // withLatestFrom drops a slide if userUpdates has not emitted yet.
        val submissions = checkedSlides
            .withLatestFrom(userUpdates, CurrentUserCombiner(UserSettingsSelector, 0))
            .observeOn(MainSchedulers.mainThread())
            .doAfterNext(DelegatingConsumerFunction(2, CurrencyDepositLambda(this)))
            .filter(PredicateFilter(0, NotDepositPredicate))
            .observeOn(MainSchedulers.mainThread())
            .withLatestFrom(amountChanges, orderSideClicks, OrderInputCombiner(SideOutputFactory, 0))
            .flatMapSingle(SwitchMapper(1, OrderSubmitLambda(this)))
        (ScopeDisposal.attach(renderDisposable, submissions, "this.`as`(AutoDispose.autoDisposable(provider))") as ScopedObservable<Any?>)
            .subscribe(IndexedConsumer(2, OrderResultHandler(this)))

        // Gets the side's starting value too, so the listener runs once before any click.
        val sideChanges = orderSideClicks.observeOn(MainSchedulers.mainThread())
        (ScopeDisposal.attach(renderDisposable, sideChanges, "this.`as`(AutoDispose.autoDisposable(provider))") as ScopedObservable<Any?>)
            .subscribe(TaggedConsumer(4, OrderSideListener(this)))

        // Balances are paired with the current side, which always has a value because of
        // startWith.
        val balances = userManager.balances(state.base, state.quote)
            .withLatestFrom(orderSideClicks, BalancesSideCombiner(BalancesSideFactory, 1))
        (ScopeDisposal.attach(renderDisposable, balances, "this.`as`(AutoDispose.autoDisposable(provider))") as ScopedObservable<Any?>)
            .subscribe(IndexedFunction(4, BalancePairLambda(this)))
    }

    interface Factory : PresenterFactory<CurrencyOrderPresenter>
}
