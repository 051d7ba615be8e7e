/*
 * Wires an order bottom sheet to its view model and parent view. bind merges the renderer's text
 * inputs with the parent's side, percent, max buy and sell amounts and settlement streams, hands
 * them to the order view model, and emits the resulting form actions as state. Smart-routing
 * place-order clicks are gated on pending errors and the account, then combined with the latest
 * amount, side, trade address and confirmation and sent through parent.onPlaceOrder; responses go
 * out on orderPlaces. Balance updates paired with the current side are emitted too. Every
 * subscription is disposed through AutoDispose with scopeProvider.
 */
package unnamed

import android.content.Context
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse

class OrderPresenter2(
  private val state: ChartAction.ShowOrderBottomSheet,
  private val navigator: AppNavigator,
  private val parent: OrderView,
  private val context: Context,
  private val userManager: UserManager,
  private val tradeManager: TradeManager,
  private val order: OrderEntryViewModel,
) : BasePresenter<OrderRenderer, OrderFormAction>(OrderFormAction.DefaultAction()), OrderStreams {

  interface Factory : PresenterFactory<OrderPresenter2>

  override val inputErrors by lazy { ValueRelay.create<Option<String>>() }
  override val placeOrderEnabled by lazy { ValueRelay.create<ViewIndex<Boolean>>() }
  override val orderPlaces by lazy { ValueRelay.create<ViewIndex<OrderResponse>>() }

  private val pendingErrors by lazy { ValueRelay.create<Option<String>>() }
  private val orderType2 = OrderFormType.SMART_ROUTING

  override fun bind(renderer: OrderRenderer) {
    renderer as OrderRenderer
    super.bind(renderer)

    // The side stream starts with the sheet's initial side, so withLatestFrom consumers have a
    // side before any click.
    val orderSideClicks = parent.orderSideClicks.startWith(state.side)
    // Seeding empty text gives the input combiner a value before the user types anything.
    val amountInputs = renderer.amountTextChanges().startWith("")
    val totalInputs = renderer.totalTextChanges().startWith("")
    val viewCalls = OrderInputs(
      amountInputs, totalInputs, parent.percentChanges, orderSideClicks,
      parent.maxBuyAmount, parent.maxSellAmount, parent.postTradeSettlementEnable,
      state.base, state.quote
    )

    // These amount changes are emitted as state and also serve as the latest amount for side
    // changes and placed orders.
    val amountChanges = order.observe(viewCalls, scopeProvider)

    AutoDisposeCalls.autoDispose(
      scopeProvider,
      MainThreadCalls.observeOnMainThread(amountChanges, "amountChanges\n      .obs\u2026dSchedulers.mainThread())"),
      "this.`as`(AutoDispose.autoDisposable(provider))"
    ).subscribe { emit(it) }

    // Each side click is paired with the latest amount changes so the parent can refresh its
    // place-order error; clicks before the first amount change are dropped.
    AutoDisposeCalls.autoDispose(
      scopeProvider,
      MainThreadCalls.observeOnMainThread(
        orderSideClicks.startWith(state.side).withLatestFrom(amountChanges) { side, changes -> side to changes },
        "orderSideClicks\n      .s\u2026dSchedulers.mainThread())"
      ),
      "this.`as`(AutoDispose.autoDisposable(provider))"
    ).subscribe { parent.updatePlaceOrderError(it) }

    // Each smart-routing click publishes the latest pending error to inputErrors and continues
    // only when that error is None. The pair then becomes (error, account); the order type is set
    // for every such request, and a null account stops it. The array passed to onPlaceOrder holds,
    // in order, that pair, the latest amount changes, side, trade address and user confirmation.
    // If any of those sources has not emitted yet, the click is dropped.
    val placedOrders = parent.placeOrderClicks()
      .filter { orderType2 == it }
      .withLatestFrom(pendingErrors) { type, errors -> type to errors }
      .doOnNext { inputErrors.accept(it.second) }
      .filter { it.second == None }
      .withLatestFrom(userManager.accountChanges()) { request, account -> request.second to account }
      .observeOn(AppSchedulers.mainThread())
      .doAfterNext { tradeManager.setOrderType(orderType2) }
      .filter { it.second != null }
      .observeOn(AppSchedulers.mainThread())
      .withLatestFrom(
        amountChanges, orderSideClicks,
        renderer.tradeAddressChanges(),
        renderer.userConfirmationChanges()
      ) { request, amount, side, tradeAddress, userConfirmation ->
        arrayOf<Any?>(request, amount, side, tradeAddress, userConfirmation)
      }
      .flatMapSingle { parent.onPlaceOrder(it) }

    AutoDisposeCalls.autoDispose(
      scopeProvider,
      placedOrders,
      "this.`as`(AutoDispose.autoDisposable(provider))"
    ).subscribe { orderPlaces.accept(it) }
    // Seeded after the click chain is subscribed, so the first click already finds a value;
    // withLatestFrom drops clicks until pendingErrors has emitted.
    pendingErrors.accept(None)

    // Destination clicks are observed on the main thread and passed straight to the navigator.
    AutoDisposeCalls.autoDispose(
      scopeProvider,
      MainThreadCalls.observeOnMainThread(renderer.destinationClicks(), "renderer\n      .destinat\u2026dSchedulers.mainThread())"),
      "this.`as`(AutoDispose.autoDisposable(provider))"
    ).subscribe { navigator.navigate(it) }

    // Each balance update is paired with the most recent side and wrapped in a ResultPair; updates
    // that arrive before any side value are dropped.
    val sideBalances = userManager.balances(state.base, state.quote)
      .withLatestFrom(orderSideClicks) { userBalances, side ->
        ResultPair(userBalances, side)
      }

    AutoDisposeCalls.autoDispose(
      scopeProvider,
      sideBalances,
      "this.`as`(AutoDispose.autoDisposable(provider))"
    ).subscribe { emit(it) }

  }
}
