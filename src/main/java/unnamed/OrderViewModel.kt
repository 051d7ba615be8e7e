package unnamed

import android.content.Context
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse
import com.uber.autodispose.autoDispose
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.android.schedulers.AndroidSchedulers

class OrderViewModel(
  val state: ChartAction.ShowOrderBottomSheet,
  navigator: ActivityNavigator,
  parent: OrderView,
  val context: Context,
  val userManager: UserManager,
  val tradeManager: TradeManager,
  val order: OrderEntryViewModel
) : BasePresenter<OrderFormAction, OrderRenderer>(OrderFormAction.DefaultAction(0)), OrderStreams {

  val navigator: AppNavigator = navigator

  val orderView: OrderParent = parent

  val orderType: OrderType2 = OrderType2.LIMIT

  override val orderPlaces: BehaviorRelay<ViewIndex<OrderResponse>> by lazy(OrderPlacesRelayInit)
  override val placeOrderEnabled: BehaviorRelay<ViewIndex<Boolean>> by lazy(PlaceOrderEnabledRelayInit(this))
  override val inputErrors: BehaviorRelay<Option<String>> by lazy(InputErrorsRelayInit)
  val pendingErrors: BehaviorRelay<Option<String>> by lazy(PendingErrorsRelayInit)

  /**
   * Every subscription below is tied to renderDisposable and ends with it.
   */
  override fun consume(renderer: OrderRenderer) {
    super.consume(renderer)

    // Side starts with the bottom-sheet side, so later combiners have a value before any click.
    val side = orderView.orderSideClicks().startWith(state.side)
    // Both text inputs start empty so the combined input emits before the user types.
    val amountRs = OrderInput(
      side2Val = renderer.side2Inputs().startWith(""),
      side1Val = renderer.side1Inputs().startWith(""),
      percent = orderView.percentChanges(),
      side = side,
      side1Max = orderView.maxBuyAmount(),
      side2Max = orderView.maxSellAmount(),
      settlement2 = orderView.postTradeSettlementEnable(),
      baseCurrency = state.base,
      quoteCurrency = state.quote
    )
    val amountChanges = order.observe(amountRs, renderDisposable)

    amountChanges
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(AmountChangesHandler(this))

    // withLatestFrom drops side values emitted before amountChanges has produced its first value.
    side
      .startWith(state.side)
      .withLatestFrom(amountChanges, SideAmountsCombiner)
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(SideAmountsHandler(this))

    // withLatestFrom holds back each step until its other sources have emitted. No order is built
    // until pending errors, a user, amounts, side, page selection, details and options all have
    // values.
    orderView.validateAmounts()
      .filter(AmountValidationFilter(this))
      .withLatestFrom(pendingErrors, PendingErrorsCombiner)
      .doOnNext(PendingErrorsHandler(this))
      .filter(ValidationResultFilter)
      .withLatestFrom(userManager.currentUser(), UserCombiner)
      .observeOn(AndroidSchedulers.mainThread())
      .doAfterNext(ValidationCompleteHandler(this))
      .filter(OrderReadyFilter)
      .observeOn(AndroidSchedulers.mainThread())
      .withLatestFrom(
        amountChanges,
        side,
        renderer.pageSelections(),
        OrderFormCombiner)
      .withLatestFrom(
        renderer.orderDetails(),
        renderer.orderOptions(),
        OrderRequestBuilder(this))
      .flatMapSingle(PlaceOrderRequest(this))
      .autoDispose(renderDisposable)
      .subscribe(OrderPlacedHandler(this))

    renderer.destinationClicks()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(DestinationClickHandler(this))

    renderer.routingClicks()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(RoutingClickHandler(this))

    // Balance updates are dropped until side has emitted at least once.
    userManager.balances(state.base, state.quote)
      .withLatestFrom(side, BalanceSideCombiner)
      .autoDispose(renderDisposable)
      .subscribe(BalanceHandler(this))
  }

  interface Factory : PresenterFactory<OrderViewModel>
}
