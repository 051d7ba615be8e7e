/*
 * Base presenter for the order sheet's forms. Subclasses supply the field streams, fill, reset,
 * params and request, and bind wires four pipelines scoped to renderDisposable. ChangeSets update
 * the pending error and fill the computed field. Side picks reset the form. A slide on this form
 * passes ConsumeIfValidLambda and continues only with no pending error; UserSettingsSelector then
 * yields a Boolean that CurrencyDepositLambda sees, and only false goes on to request() and
 * TradeManager. Pair balances go to BalanceSideHandler.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.ChartAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderView
import com.evrofen.android.client.request.OrderRequest
import com.evrofen.android.client.response.OrderResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.uber.autodispose.autoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import java.math.BigDecimal

/**
 * One form of the order sheet that places one algorithm's order: its amount fields go through the
 * order model, each change set fills the field not typed in and keeps its error as the pending
 * one, a side change resets the form, and a completed slide on this form's page places the order
 * built from the amounts, the side and the form's own parameters [P].
 */
abstract class OrderEntryPresenter<R : OrderFormView, P : Any>(
    val state: ChartAction.ShowOrderBottomSheet,
    navigator: AppNavigator,
    parent: OrderView,
    val userManager: UserManager,
    val tradeManager: TradeManager,
    private val order: OrderEntryViewModel,
    val orderType: OrderFormType
) : BasePresenter<R, OrderFormAction>(OrderFormAction.DefaultAction()), OrderStreams {

    val navigator: AppNavigator = navigator

    /**
     * Assigning the OrderView argument here requires OrderView to be an OrderFormNavigator; bind
     * uses only that interface's streams.
     */
    val parent: OrderFormNavigator = parent

    /**
     * Placed-order responses tagged with this form's type; as a BehaviorRelay it hands its last
     * value to late subscribers.
     */
    private val orderPlaces = BehaviorRelay.create<ViewIndex<OrderResponse>>()
    /**
     * Starts as false for this form, and this class only ever sets it to true, on each ChangeSet.
     */
    private val placeOrderEnabled = BehaviorRelay.createDefault(orderType.withData(false))
    private val inputErrors = BehaviorRelay.create<Option<String>>()
    /**
     * Latest amount error as an Option, None after an error-free ChangeSet; slides read this
     * instead of the ChangeSet.
     */
    private val pendingErrors = DefaultValueSupplier()

    override fun inputErrors(): Relay<Option<String>> = inputErrors

    override fun placeOrderEnabled(): Relay<ViewIndex<Boolean>> = placeOrderEnabled

    override fun orderPlaces(): Relay<ViewIndex<OrderResponse>> = orderPlaces

    /** The form's base (quantity) and quote (total) texts as the order model reads them. */
    protected abstract fun amountTexts(renderer: R, sides: Observable<OrderSide>): Pair<Observable<String>, Observable<String>>

    /** Shows a computed amount: the total when [role] is BASE, else the quantity. */
    protected abstract fun fill(role: AssetRole, amount: String, side: OrderSide)

    /** Resets the form for [side], whose available balance is [balance], at [price]. */
    protected abstract fun reset(side: OrderSide, balance: String, price: String)

    /** The form's latest parameters of the order besides the amounts. */
    protected abstract fun params(renderer: R): Observable<P>

    /**
     * Builds the request from the latest ChangeSet and the latest emitted params, once for each
     * slide that passed every check.
     */
    protected abstract fun request(changes: ChangeSet, params: P): OrderRequest

    /**
     * One amount field that holds the total on a buy and the quantity on a sell: its texts as the
     * base and quote texts.
     */
    protected fun sideAmountTexts(amounts: Observable<String>, sides: Observable<OrderSide>): Pair<Observable<String>, Observable<String>> {
        // Each text is paired with the side current when it arrives, and texts arriving before any
        // side are dropped.
        val sided = amounts.withLatestFrom(sides, BiFunction { text: String, side: OrderSide -> text to side })
        // Routes by side: 5 typed on SELL reaches the base stream, and 5 typed on BUY reaches the
        // quote stream. Each output subscribes sided on its own.
        return sided.filter { it.second == OrderSide.SELL }.map { it.first } to
            sided.filter { it.second == OrderSide.BUY }.map { it.first }
    }

    /** A quantity and a total field as the base and quote texts, empty before the first edit. */
    protected fun fieldTexts(quantities: Observable<String>, totals: Observable<String>): Pair<Observable<String>, Observable<String>> =
        quantities.startWith("") to totals.startWith("")

    /** A limit or trigger price field's texts as prices. */
    protected fun prices(texts: Observable<String>): Observable<BigDecimal> = texts.map { parseDecimalWithScale(2, it) }

    override fun bind(renderer: R) {
        super.bind(renderer)
        // Every subscriber first receives the side the sheet opened with, so pipelines that sample
        // sides have a value at once.
        val sides = parent.orderSideClicks().startWith(state.side)
        val (baseTexts, quoteTexts) = amountTexts(renderer, sides)
        // These ChangeSets are read three times below: directly, and as the latest value for side
        // resets and for slides.
        val amountChanges = order.bindOrderInput(
            OrderInput(
                baseTexts,
                quoteTexts,
                parent.percentChanges(),
                sides,
                parent.maxBuyAmount(),
                parent.maxSellAmount(),
                parent.postTradeSettlementEnable(),
                state.base,
                state.quote
            ),
            renderDisposable
        )

        // The base error is accepted last, so it wins when both fields have one.
        amountChanges
            .observeOn(AndroidSchedulers.mainThread())
            .withLatestFrom(sides, BiFunction { changes: ChangeSet, side: OrderSide -> changes to side })
            .autoDispose(renderDisposable)
            .subscribe { (changes, side) ->
                if (changes.errors.isEmpty()) {
                    // An error-free ChangeSet clears the previous error, so an error fixed by a
                    // later edit no longer blocks the slide.
                    pendingErrors.accept(Option.None)
                } else {
                    changes.errors[AssetRole.QUOTE]?.let { pendingErrors.accept(Option.fromNullable(it)) }
                    changes.errors[AssetRole.BASE]?.let { pendingErrors.accept(Option.fromNullable(it)) }
                }
                // For each role in changed, that role's own amount is formatted and passed to fill
                // with the side sampled for this ChangeSet.
                for (role in changes.changed) {
                    val amount = if (role == AssetRole.BASE) changes.baseAmount else changes.quoteAmount
                    fill(role, CurrencyFormatter.formatAmount(amount), side)
                }
                // Enabled on every ChangeSet, errors included; errors are enforced only when a
                // slide completes.
                placeOrderEnabled.accept(orderType.withData(true))
            }

        // A side pick resets the form with the price SidePriceMapper takes from the latest
        // ChangeSet and the balance being spent: quote on BUY, base on SELL. Picks made before any
        // ChangeSet are dropped.
        sides
            .withLatestFrom(amountChanges, SidePriceMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { (side, price) ->
                reset(side, if (side == OrderSide.BUY) state.quoteBalance else state.baseBalance, CurrencyFormatter.formatAmount(price))
            }

        // A slide does nothing until the pending error, the user, the amounts and the form's
        // parameters have all arrived once.
        parent.placeOrderSlideCompletes()
            .filter(PlaceOrderFilter(orderType))
            .withLatestFrom(pendingErrors, BiFunction<Int, Option<String>, Option<String>> { _, errors -> errors })
            .doOnNext(ConsumeIfValidLambda(this))
            .filter { it.isEmpty() }
            .withLatestFrom(userManager.getUserStream(), UserSettingsSelector)
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterNext(CurrencyDepositLambda(navigator))
            .filter(BooleanNegationLambda)
            .withLatestFrom(amountChanges, sides, params(renderer),
                Function4 { _: Boolean, changes: ChangeSet, side: OrderSide, params: P -> side to request(changes, params) })
            .flatMapSingle { (side, request) -> tradeManager.placeOrder(side, request) }
            .autoDispose(renderDisposable)
            .subscribe(OrderResultHandler(this, orderType))

        // BalancesSideFactory pairs each balance update with the current side; because sides
        // starts with state.side, updates never wait for a pick.
        userManager.balancePairFeed(state.base, state.quote)
            .withLatestFrom(sides, BalancesSideFactory)
            .autoDispose(renderDisposable)
            .subscribe(BalanceSideHandler(this, state))
    }
}
