/*
 * Runs the hare order form without the OrderEntryPresenter base: it wires every stream itself in
 * bind and exposes its relays through OrderStreams. The text inputs, side, percentage and maximum
 * amounts go into the view model as one order input. The amounts that come back update the fields
 * and reset the USD input when the side changes. A completed slide goes through a chain of checks
 * before the order is placed. State changes leave through emitState, which dispatch also makes
 * available to the helper objects.
 */
package unnamed

import android.content.Context
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse
import com.uber.autodispose.autoDispose
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

/**
 * When a slide completes on this form, the chain reads the latest pending errors, shows them to
 * ConsumeIfValidLambda, and goes on only if there are none. It then reads the user through
 * UserSettingsSelector, runs CurrencyDepositLambda after each value, and continues only for false.
 * Next it adds the amounts, side and limit price, then the destination and routing. Finally
 * PlaceOrderRequest places the order, and OrderResultHandler receives the result.
 */
class HareOrderPresenter(
  val state: ChartAction.ShowOrderBottomSheet,
  navigator: ActivityNavigator,
  parent: OrderView,
  val context: Context,
  val userManager: UserManager,
  val tradeManager: TradeManager,
  val order: OrderEntryViewModel
) : BasePresenter<HareOrderContract, OrderFormAction>(OrderFormAction.DefaultAction()), OrderStreams {

  /**
   * The navigator arrives as an ActivityNavigator and is kept as the wider AppNavigator type.
   */
  val navigator: AppNavigator = navigator

  /**
   * The same parent, seen as OrderFormNavigator, provides the side clicks, percentage, maximum
   * amounts, settlement flag and slide completions that bind reads.
   */
  val orderView: OrderFormNavigator = parent

  /**
   * Fixed to HARE. It tags the enabled flag and is used to let through only slide completions for
   * this form.
   */
  val orderType: OrderFormType = OrderFormType.HARE

  /**
   * Each relay is created on first use. A BehaviorRelay replays its latest value to every new
   * subscriber.
   */
  val orderPlaces: BehaviorRelay<ViewIndex<OrderResponse>> by lazy { BehaviorRelay.create<ViewIndex<OrderResponse>>() }
  /**
   * Placing the order starts disabled and tagged with this form's type, so a new subscriber sees
   * false before any input arrives.
   */
  val placeOrderEnabled: BehaviorRelay<ViewIndex<Boolean>> by lazy { BehaviorRelay.createDefault(orderType.withData(false)) }
  val inputErrors: BehaviorRelay<Option<String>> by lazy { BehaviorRelay.create<Option<String>>() }
  /**
   * Unlike the relays above, this one is created by DefaultValueSupplier.
   */
  val pendingErrors: BehaviorRelay<Option<String>> by lazy(DefaultValueSupplier)

  /**
   * These overrides return the same lazily created relays, so every caller shares one instance of
   * each.
   */
  override fun inputErrors(): Relay<Option<String>> = inputErrors

  override fun placeOrderEnabled(): Relay<ViewIndex<Boolean>> = placeOrderEnabled

  override fun orderPlaces(): Relay<ViewIndex<OrderResponse>> = orderPlaces

  /**
   * Gives the handler objects built with this presenter a way to push a state action.
   */
  fun dispatch(action: OrderFormAction) = emitState(action)

  /**
   * Every subscription below is tied to renderDisposable and ends with it.
   */
  override fun bind(renderer: HareOrderContract) {
    // The base binding runs before the local subscriptions are made.
    super.bind(renderer)

    // Side starts with the bottom-sheet side, so later combiners have a value before any click.
    val side = orderView.orderSideClicks().startWith(state.side)
    // Both text inputs start empty so the combined input emits before the user types.
    val amountRs = OrderInput(
      baseText = renderer.quantityText.startWith(""),
      quoteText = renderer.totalText.startWith(""),
      balanceFraction = orderView.percentChanges(),
      orderSide = side,
      maxBuy = orderView.maxBuyAmount(),
      maxSell = orderView.maxSellAmount(),
      ptsEnabled = orderView.postTradeSettlementEnable(),
      baseCurrency = state.base,
      quoteCurrency = state.quote
    )
    // The view model receives all inputs as one OrderInput, together with renderDisposable, and
    // returns the amounts it computes.
    val amountChanges = order.bindOrderInput(amountRs, renderDisposable)

    // amountChanges is subscribed here and again in the side chain and the slide chain. Each
    // subscription runs the upstream on its own unless the view model shares it.
    amountChanges
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(AmountChangesHandler(this))

    // withLatestFrom drops side values emitted before amountChanges has produced its first value.
    side
      .startWith(state.side)
      .withLatestFrom(amountChanges, SidePriceMapper)
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(UsdInputResetHandler(this))

    // withLatestFrom holds back each step until its other sources have emitted. No order is built
    // until pending errors, a user, amounts, side, page selection, details and options all have
    // values.
    orderView.placeOrderSlideCompletes()
      .filter(PlaceOrderFilter(orderType))
      .withLatestFrom(pendingErrors, BiFunction<Int, Option<String>, Option<String>> { _, errors -> errors })
      .doOnNext(ConsumeIfValidLambda(this))
      .filter { it.isEmpty() }
      .withLatestFrom(userManager.getUserStream(), UserSettingsSelector)
      .observeOn(AndroidSchedulers.mainThread())
      .doAfterNext(CurrencyDepositLambda(navigator))
      .filter(BooleanNegationLambda)
      .observeOn(AndroidSchedulers.mainThread())
      .withLatestFrom(
        amountChanges,
        side,
        renderer.limitPriceText,
        OutputSideLimitFactory)
      .withLatestFrom(
        renderer.destinationTextChanges,
        renderer.routingTextChanges,
        RouteInputMapper(this))
      .flatMapSingle(PlaceOrderRequest(this))
      .autoDispose(renderDisposable)
      .subscribe(OrderResultHandler(this, orderType))

    // Destination taps go to HareAlgorithmInfoAction and are handled on the main thread.
    renderer.destinationClicks
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(HareAlgorithmInfoAction(this))

    // Routing taps go to RoutingClickHandler, with the same threading and lifetime.
    renderer.routingClicks
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe(RoutingClickHandler(this))

    // Balance updates are dropped until side has emitted at least once.
    userManager.balancePairFeed(state.base, state.quote)
      .withLatestFrom(side, BalancesSideFactory)
      .autoDispose(renderDisposable)
      .subscribe(BalanceSideHandler(this, state))
  }

  /**
   * Factory for this presenter type.
   */
  interface Factory : PresenterFactory<HareOrderPresenter>
}
