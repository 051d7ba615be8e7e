/*
 * Drives the limit order form in the order bottom sheet. bind seeds the side and both amount
 * fields, hands them with the parent's streams to OrderEntryViewModel, and renders the amount
 * changes through OrderStateHandler. A completed slide that passes IntEqualsLambda, has no pending
 * errors and clears the user checks is combined with the latest amounts, side, limit price and
 * destination text. OrderPlacer then places it, and OrderResultLambda gets the result. Destination
 * taps go to ShowAlgorithmLimitLambda. Balance updates go, with the current side, to
 * BalanceSideHandler.
 */
package unnamed

import android.content.Context
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.ScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.response.OrderResponse

class LimitOrderPresenter(
    val state: ChartAction.ShowOrderBottomSheet,
    val navigator: AppNavigator,
    parentView: OrderView,
    val context: Context,

    private val userManager: UserManager,
    val tradeManager: TradeManager,
    private val order: OrderEntryViewModel
) : BasePresenter<LimitOrderFormView, OrderFormAction>(OrderFormAction.DefaultAction()), OrderStreams
{


    // This assignment compiles only because OrderView is an OrderFormNavigator; only that
    // interface's streams are used through it.
    private val parent: OrderFormNavigator = parentView

    // Tags the default of placeOrderEnabled and any other value built with withData.
    val orderType: OrderFormType = OrderFormType.LIMIT

    // placeOrderEnabled starts as false, so its subscribers get a value at once.
    private val orderPlaces by lazy {
        BehaviorRelay.create<ViewIndex<OrderResponse>>()
    }

    private val placeOrderEnabled by lazy {
        // withData(false) gives the relay a value tagged with the LIMIT form type before any
        // validation has run.
        BehaviorRelay.createDefault(orderType.withData(false))
    }

    // The input error relays have no initial value.
    private val inputErrors by lazy {
        BehaviorRelay.create<Option<String>>()
    }
    // Exposed as a Relay, so code outside this class can both push and read errors; the slide
    // chain only samples its latest value.
    val pendingErrors: Relay<Option<String>> by lazy {
        BehaviorRelay.create<Option<String>>()
    }

    // The render scope that the subscriptions in bind end with.
    private val provider: ScopeProvider get() = renderDisposable

    // Each accessor returns the single relay that lazy creates, so every caller shares one stream.
    override fun inputErrors(): Relay<Option<String>> {
        return inputErrors
    }

    override fun placeOrderEnabled(): Relay<ViewIndex<Boolean>> {
        return placeOrderEnabled
    }

    override fun orderPlaces(): Relay<ViewIndex<OrderResponse>> {
        return orderPlaces
    }


    override fun bind(renderer: LimitOrderFormView) {
        // Called before the subscriptions below, which all end with the render scope.
        super.bind(renderer)
        // The side the sheet was opened with is emitted before any click.
        val sides = parent.orderSideClicks()
            .startWith(state.side)
        // Empty seeds let validation run before the user types anything.
        val baseInputs = renderer.quantityChanges()
            .startWith("")
        val quoteInputs = renderer.totalChanges()
            .startWith("")
        // Only the side and the two field streams get seeds here; the percent, max-amount and
        // settlement streams are used as the parent gives them.
        val percentages = parent.percentChanges()
        val buyMax = parent.maxBuyAmount()
        val sellMax = parent.maxSellAmount()
        val postSettlement = parent.postTradeSettlementEnable()


        // Validate the order inputs.
        val amountChanges = order.bindOrderInput(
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
            renderDisposable
        )

        // autoDisposable ties each subscription to the lifecycle of provider.
        amountChanges
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(provider))
            .subscribe(OrderStateHandler(this))


        // withLatestFrom emits a side only after amountChanges has produced a value, and earlier
        // sides are dropped.
        sides
            .startWith(state.side)
            .withLatestFrom(amountChanges, SidePriceMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(provider))
            .subscribe(OrderSideLambda(this))

        // Each withLatestFrom below drops slide events until its sources have emitted. A slide
        // therefore does nothing until pendingErrors has a value.
        parent.placeOrderSlideCompletes()
            .filter(IntEqualsLambda(this))
            .withLatestFrom(
                pendingErrors,
                BiFunction<Int, Option<String>, Option<String>> { _, errors -> errors }
            )
            .doOnNext(ConsumeIfValidLambda(this))
            .filter { errors -> errors.isEmpty() }
            .withLatestFrom(
                userManager.getUserStream(),
                UserSettingsSelector
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext(CurrencyDepositLambda(navigator))
            .filter((BooleanNegationLambda))
            .observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(
                amountChanges,
                sides,
                renderer.limitPriceChanges(),
                renderer.destinationTextChanges(),
                BoolStringsToOutputMapper
            )
            .flatMapSingle( OrderPlacer(this))
            .`as`(autoDisposable(provider))
            .subscribe(OrderResultLambda(this))

        // Destination taps are handled on the main thread, where ShowAlgorithmLimitLambda acts on
        // them.
        renderer.destinationClicks()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(provider))
            .subscribe(ShowAlgorithmLimitLambda(this))

        // Each balance update is paired with the latest side and is dropped until a side exists.
        userManager.balancePairFeed(state.base, state.quote)
            .withLatestFrom(sides, BalancesSideFactory)
            .`as`(autoDisposable(provider))
            .subscribe(BalanceSideHandler(this, state))
    }


    // The factory type through which this presenter is built.
    interface Factory : PresenterFactory<LimitOrderPresenter>

}
