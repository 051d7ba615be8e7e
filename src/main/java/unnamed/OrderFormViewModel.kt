package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class OrderFormViewModel(
    private val state: ChartAction.ShowOrderBottomSheet,
    private val navigator: ActivityNavigator,
    private val parent: OrderView,
    private val userManager: UserManager,
    private val tradeManager: TradeManager,
    private val order: OrderEntryViewModel
) : BasePresenter<Renderer<OrderFormAction>, OrderFormAction>(OrderFormAction.DefaultAction()), OrderStreams {
    interface Factory: PresenterFactory<OrderFormViewModel>

    /**
     * Every order placed from this form uses INSTANT execution.
     */
    val executionMode = OrderType2.INSTANT
    private val orderPlaces: Ae<ViewIndex<OrderResponse>> by lazy { Ae.c() }
    private val placeOrderEnabled: Ae<ViewIndex<Boolean>> by lazy { Ae.c() }
    private val inputErrors: Ae<Option<String>> by lazy { Ae.c() }
    private val pendingErrors: Ae<Option<String>> by lazy { Ae.c() }

    fun pendingErrorsSubject(): Ae<Option<String>> = pendingErrors

    override fun observeAddresses() = inputErrors
    override fun observeSuccess(): Ae<ViewIndex<Boolean>> = placeOrderEnabled

    override fun observeOrder(): Ae<ViewIndex<OrderResponse>> = orderPlaces

    override fun bind(renderer: Renderer<OrderFormAction>) {
        // Throws ClassCastException unless the renderer is an OrderFormRenderer, whose base and
        // quote input streams are needed below.
        renderer as OrderFormRenderer
        super.bind(renderer)
        // Seeded with the side from the bottom-sheet state, so streams combined with it have a
        // side before the user taps one.
        val sideClicks = parent.orderSideClicks().startWith(state.side)
        val baseInputs = renderer.baseInputs()
        val quoteInputs = renderer.quoteInputs()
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
        val amountChanges = order.amountChanges(input, scopeProvider)
        amountChanges
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(scopeProvider)
            .subscribe { emit(OrderFormAction.AmountAction(it)) }

        // withLatestFrom drops a click until its source has emitted, so pending errors, balances,
        // amount and side must all have arrived once. Clicks are also ignored while the parent is
        // hidden.
        parent.placeOrderClicks()
            .filter { parent.isShown }
            .withLatestFrom(pendingErrorsSubject()) { _, errors ->
                errors
            }
            .doOnNext { emit(OrderFormAction.InputErrorAction(it)) }
            .filter { it is None }
            .withLatestFrom(userManager.balances()) { _, balances ->
                balances
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext { emit(OrderFormAction.PlacingOrderAction) }
            .filter { balances -> balances.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(amountChanges, sideClicks) { _, amount, side ->
                amount to side
            }
            .flatMapSingle { (amount, side) ->
                tradeManager.placeOrder(side, order.orderRequest(amount, executionMode))
            }
            .autoDisposable(scopeProvider)
            .subscribe { emit(OrderFormAction.OrderResultAction(it)) }

        sideClicks.startWith(state.side)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(scopeProvider)
            .subscribe { emit(OrderFormAction.SideAction(it)) }

        // The side is available at once because sideClicks begins with state.side.
        userManager.balancePairFeed(state.base, state.quote)
            .withLatestFrom(sideClicks) { balances, side ->
                AmountAndRole(balances, side)
            }
            .autoDisposable(scopeProvider)
            .subscribe { emit(OrderFormAction.BalancesAction(it)) }
    }
}
