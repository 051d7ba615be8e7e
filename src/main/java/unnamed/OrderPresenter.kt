package unnamed

import android.content.Context
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse

internal class OrderPresenter(
    private val state: ChartAction.ShowOrderBottomSheet,
    private val navigator: AppNavigator,
    parentView: OrderView,
    private val context: Context,

    private val userManager: UserManager,
    private val tradeManager: TradeManager,
    private val order: OrderEntryViewModel
) : BasePresenter<OrderFormAction>(OrderFormAction.Idle(0)), OrderStreams
{


    private val parent: OrderFormNavigator = parentView

    private val orderType: OrderType = OrderType.LIMIT

    // These relays start as Idle, so subscribers get a value at once.
    private val orderPlaces by lazy {
        BehaviorRelay.createDefault<ViewState<OrderResponse>>(ViewState.Idle)
    }

    private val placeOrderEnabled by lazy {
        BehaviorRelay.createDefault<ViewState<Boolean>>(ViewState.Idle)
    }

    // The input error relays have no initial value.
    private val inputErrors by lazy {
        BehaviorRelay.create<Event<String>>()
    }
    val pendingErrors: Relay<Event<String>> by lazy {
        BehaviorRelay.create<Event<String>>()
    }

    override fun observeAddresses(): Relay<Event<String>> {
        return inputErrors
    }

    override fun observeSuccess(): Relay<ViewState<Boolean>> {
        return placeOrderEnabled
    }

    override fun observeOrder(): Relay<ViewState<OrderResponse>> {
        return orderPlaces
    }


    override fun consume(renderer: OrderRenderer) {
        super.consume(renderer)
        // The side the sheet was opened with is emitted before any click.
        val sides = parent.orderSideClicks()
            .startWith(state.side)
        // Empty seeds let validation run before the user types anything.
        val baseInputs = renderer.baseAmountChanges()
            .startWith("")
        val quoteInputs = renderer.quoteAmountChanges()
            .startWith("")
        val percentages = parent.percentChanges()
        val buyMax = parent.maxBuyAmount()
        val sellMax = parent.maxSellAmount()
        val postSettlement = parent.postTradeSettlementEnable()


        // Validate the order inputs.
        val amountChanges = order.validate(
            OrderInput(
                baseInputs,
                quoteInputs,
                percentages,
                sides,
                buyMax,
                sellMax,
                postSettlement,
                state.base,
                state.quote
            ),
            provider
        )

        // autoDisposable ties each subscription to the lifecycle of provider.
        amountChanges
            .observeOn(UiSchedulers.mainThread())
            .`as`(autoDisposable(provider))
            .subscribe(OrderStateHandler(this))


        // withLatestFrom emits a side only after amountChanges has produced a value, and earlier
        // sides are dropped.
        sides
            .startWith(state.side)
            .withLatestFrom(amountChanges, SideOrderSelector)
            .observeOn(UiSchedulers.mainThread())
            .`as`(autoDisposable(provider))
            .subscribe(OrderSideLambda(this))

        // Each withLatestFrom below drops slide events until its sources have emitted. A slide
        // therefore does nothing until pendingErrors has a value.
        parent.placeOrderSlideCompletes()
            .filter(IntEqualsLambda(this))
            .withLatestFrom(
                pendingErrors,
                ErrorsMerger
            )
            .doOnNext(SideChangeHandler(this))
            .filter((ErrorsMapper))
            .withLatestFrom(
                userManager.addresses(),
                BalanceSelector
            )
            .observeOn(UiSchedulers.mainThread())
            .doAfterNext(AmountChangedHandler(this))
            .filter((BooleanNegationLambda))
            .observeOn(UiSchedulers.mainThread())
            .withLatestFrom(
                amountChanges,
                sides,
                renderer.priceChanges(),
                renderer.orderTypeChanges(),
                BoolStringsToOutputMapper
            )
            .flatMapSingle( OrderPlacer(this))
            .`as`(autoDisposable(provider))
            .subscribe(OrderResultLambda(this))

        renderer.destinationEvents()
            .observeOn(UiSchedulers.mainThread())
            .`as`(autoDisposable(provider))
            .subscribe(ShowAlgorithmLimitLambda(this))

        // Each balance update is paired with the latest side and is dropped until a side exists.
        userManager.balances(state.base, state.quote)
            .withLatestFrom(sides, BalanceSideCombiner4)
            .`as`(autoDisposable(provider))
            .subscribe(BalanceSideHandler(this))
    }


    interface Factory : PresenterFactory<OrderPresenter>

}
