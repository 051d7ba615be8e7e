/*
 * Drives a request-for-quote trade order screen for one base/quote pair read from the launching
 * intent. On bind it wires the view's streams into BehaviorSubjects that hold the amounts, the
 * active input asset, the buy or sell side, the max order sizes and the position, and it consumes
 * its own outputs through handler objects built per emission. Typed text is throttled and
 * converted through the quote repository, which writes both amounts back. Debounced amounts are
 * checked against the max for the current side. Continue clicks, re-fired by refreshSubject,
 * request a quote, and confirm accepts it by id. Every subscription is tied to renderDisposable,
 * so all of them end with the view.
 */
package com.evrofen.android.app.feature.trade.order

import android.content.Context
import android.content.Intent
import com.evrofen.android.client.request.QuoteSide
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import unnamed.BasePresenter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import unnamed.AssetRole
import unnamed.MarginDataSource
import unnamed.ExchangeApi
import unnamed.MaxOrderSizes
import unnamed.AppNavigator as Navigator
import unnamed.ExposureProvider
import unnamed.PreviewRequest
import unnamed.QuoteAvailability
import unnamed.QuoteRepository
import unnamed.OrderStage
import unnamed.RFQAction
import unnamed.TradeOrderView
import unnamed.amountFor
import unnamed.UserManager
import io.reactivex.Single
import com.evrofen.android.client.response.QuoteResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.Either
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

class TradeOrderPresenter @AssistedInject constructor(
    @Assisted navigator: Navigator,
    @Assisted
    private val intent: Intent,
    private val marketManager: ExchangeApi,
    private val userManager: UserManager,
    private val postSettleManager: ExposureProvider,
    private val quoteManager: QuoteRepository,
    val context: Context,
    private val marginManager: MarginDataSource
) : BasePresenter<TradeOrderView, OrderEvent>(OrderEvent.Default()) {

    /**
     * Dagger generates the implementation, and callers pass the per-screen intent and navigator
     * while the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(intent: Intent, navigator: Navigator): TradeOrderPresenter
    }

    /**
     * Read lazily from "extra_key", and it throws when that key is absent, so the first access of
     * symbol, currency or productCode fails on an intent built without it.
     */
    val extra by lazy {
        intent.getParcelableExtra<TradeOrderActivity.Extra>("extra_key") ?: throw RuntimeException(
            "Missing `extra` key of type=" + TradeOrderActivity.Extra::class.java
        )
    }
    val symbol by lazy { extra.base }
    /**
     * Joins the base and the quote with no separator, so base "BTC" and quote "EUR" give "BTCEUR";
     * lazy evaluation makes it fine that currency is declared below.
     */
    val productCode by lazy { symbol + currency }
    val currency by lazy { extra.quote }

    /**
     * Collects BASE or QUOTE from button taps and edit-text focus; each value runs
     * AssetSelectedHandler before it reaches currencyInputSubject.
     */
    private val inputEvents: BehaviorSubject<AssetRole> = BehaviorSubject.create()

    /**
     * Seeded with Unit so combineLatest with continueClicks fires on the first click; after that,
     * each refresh (expired quote tap, generateReplay, asset change) replays the last click and
     * requests a new quote.
     */
    private val refreshSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    /**
     * Typed text writes only the amount of the active asset, while conversion results overwrite
     * both.
     */
    val baseAmount: BehaviorSubject<BigDecimal> = BehaviorSubject.createDefault(BigDecimal.ZERO)
    val quoteAmount: BehaviorSubject<BigDecimal> = BehaviorSubject.createDefault(BigDecimal.ZERO)

    /**
     * Has no initial value, so most readers prepend BASE; a direct read of .value gives null until
     * the first selection.
     */
    val currencyInputSubject: BehaviorSubject<AssetRole> = BehaviorSubject.create()

    /**
     * Empty until observeAvailableAmounts emits, and until then withLatestFrom drops percent and
     * max clicks.
     */
    private val maxBuy: BehaviorSubject<MaxOrderSizes> = BehaviorSubject.create()
    private val maxSell: BehaviorSubject<MaxOrderSizes> = BehaviorSubject.create()

    /**
     * Starts at INPUT and observePreview moves it to PREVIEW; InputStateHandler only sees changes.
     */
    val quoteStateSubject: BehaviorSubject<OrderStage> = BehaviorSubject.createDefault(OrderStage.INPUT)
    private val position: BehaviorSubject<BigDecimal> = BehaviorSubject.createDefault(BigDecimal.ZERO)
    /**
     * Defaults to BUY and decides whether the buy or the sell maximum feeds the percent, max and
     * preview pipelines.
     */
    val rfqActionSubject: BehaviorSubject<RFQAction> = BehaviorSubject.createDefault(RFQAction.BUY)

    private fun symbol() = symbol

    private fun productCode() = productCode

    private fun currency() = currency

    override fun bind(renderer: TradeOrderView) {
        super.bind(renderer)

        // Sent first so the view has the pair before any amount or max events.
        emitState(OrderEvent.SetCurrency(symbol(), currency()))

        marketManager.fetchTicker(productCode())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { market -> TickerInfoHandler(this)(market) }

        // Buy-side percent: a percent of 0.5 with a max of 2 for the active asset passes 1.0 with
        // that asset to AmountInputHandler; the SELL copy below handles the other side, so each
        // emission takes only one path.
        renderer.percentInput
            .withLatestFrom(rfqActionSubject) { percent, rfqAction -> percent to rfqAction }
            .filter { (_, rfqAction) -> rfqAction == RFQAction.BUY }
            .withLatestFrom(maxBuy, currencyInputSubject.startWith(AssetRole.BASE)) { (percent, _), max, input ->
                Pair(max.amountFor(input).multiply(percent.toBigDecimal()), input)
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { AmountInputHandler(this)(it) }

        renderer.percentInput
            .withLatestFrom(rfqActionSubject) { percent, rfqAction -> percent to rfqAction }
            .filter { (_, rfqAction) -> rfqAction == RFQAction.SELL }
            .withLatestFrom(maxSell, currencyInputSubject.startWith(AssetRole.BASE)) { (percent, _), max, input ->
                Pair(max.amountFor(input).multiply(percent.toBigDecimal()), input)
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { AmountInputHandler(this)(it) }

        // The BASE seed runs CurrencySelectedHandler once on bind, and repeated taps on the same
        // asset are skipped.
        currencyInputSubject.startWith(AssetRole.BASE).distinctUntilChanged()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { input -> CurrencySelectedHandler(this)(input) }

        renderer.actionStream
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { OrderSideSelectedHandler(this)(it) }

        // Tapping the quote frame of an expired quote requests a new one.
        renderer.rootClicks
            .withLatestFrom(renderer.stateStream) { _, state -> state }
            .filter { it == QuoteAvailability.EXPIRED }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { refreshSubject.onNext(Unit) }

        // Text that does not parse becomes zero.
        renderer.bufferText.map { it.toBigDecimalOrNull() ?: BigDecimal.ZERO }
            .withLatestFrom(currencyInputSubject.startWith(AssetRole.BASE)) { number, input -> number to input }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (number, input) -> (if (input == AssetRole.BASE) baseAmount else quoteAmount).onNext(number) }

        renderer.generateReplay
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(refreshSubject)

        // throttleLatest with emitLast true still converts the final text after typing stops. The
        // amounts in withLatestFrom are ignored by the combiner, and only the text, asset and side
        // reach convert.
        renderer.bufferText
            .throttleLatest(200, TimeUnit.MILLISECONDS, true)
            .withLatestFrom(
                rfqActionSubject,
                baseAmount,
                quoteAmount,
                currencyInputSubject.startWith(AssetRole.BASE)
            ) { text, rfqAction, _, _, input ->
                Triple(text.toBigDecimalOrNull() ?: BigDecimal.ZERO, input, rfqAction)
            }
            .flatMapSingle { (amount, input, rfqAction) ->
                quoteManager.convert(productCode(), amount, input, rfqAction.toQuoteSide())
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (base, quote) ->
                emitState(if (currencyInputSubject.value == AssetRole.QUOTE) OrderEvent.SetBaseAmount(base.stripTrailingZeros()) else OrderEvent.SetQuoteAmount(quote.stripTrailingZeros()))
                // Typing in QUOTE shows the converted base; otherwise, including a null selection,
                // the quote is shown. Both subjects are then updated, which feeds the preview
                // check.
                baseAmount.onNext(base)
                quoteAmount.onNext(quote)
            }

        // The base asset's balance becomes position, which positionClicks read.
        postSettleManager.balanceOf(symbol())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(position)

        position.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { emitState(OrderEvent.PositionChange(it)) }

        // Re-emits when either the max or the active asset changes, so the view shows the max in
        // the right unit.
        Observable.combineLatest(maxBuy, currencyInputSubject.startWith(AssetRole.BASE)) { max, input -> max to input }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (maxBuy, input) -> emitState(OrderEvent.MaxBuyAmount(input, maxBuy)) }

        Observable.combineLatest(maxSell, currencyInputSubject.startWith(AssetRole.BASE)) { max, input -> max to input }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (maxSell, input) -> emitState(OrderEvent.MaxSellAmount(input, maxSell)) }

        observeAvailableAmounts(maxBuy, maxSell)

        // Each amount is debounced for 300 ms, so a check runs only once typing settles; the first
        // emission is therefore delayed by that long even though every source starts with a value.
        val previewObservable = Observable.combineLatest(
            currencyInputSubject.startWith(AssetRole.BASE),
            rfqActionSubject,
            baseAmount.debounce(300, TimeUnit.MILLISECONDS),
            quoteAmount.debounce(300, TimeUnit.MILLISECONDS)
        ) { input, rfqAction, base, quote -> PreviewRequest(input, rfqAction, base, quote) }

        // Compares the debounced request with maxBuy and gives ActionFlagHandler the side and
        // whether it fits.
        previewObservable.filter { it.action == RFQAction.BUY }
            .withLatestFrom(maxBuy) { request, max -> request to max }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (request, max) -> ActionFlagHandler(this)(request.action to request.fits(max)) }

        previewObservable.filter { it.action == RFQAction.SELL }
            .withLatestFrom(maxSell) { request, max -> request to max }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (request, max) -> ActionFlagHandler(this)(request.action to request.fits(max)) }

        // Emits on each continue click and on each refresh after the first click, building the
        // request from the latest amounts, asset and side.
        Observable.combineLatest(renderer.continueClicks, refreshSubject) { click, _ -> click }
            .withLatestFrom(
                baseAmount,
                quoteAmount,
                currencyInputSubject.startWith(AssetRole.BASE),
                rfqActionSubject
            ) { _, base, quote, input, rfqAction -> PreviewRequest(input, rfqAction, base, quote) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { request ->
                val quote = quoteManager.requestQuote(productCode(), request.action.toQuoteSide(), request)
                // Checks the quote-side amount against a threshold of one, passing the quote
                // Single and the input asset along.
                MinimumAmountCheck(BigDecimal.ONE, this, quote, request.input)(request.quote)
            }

        Observable.merge(renderer.baseButtonClicks, renderer.baseEditTextFocus).map { AssetRole.BASE }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(inputEvents)

        // confirmReplay emits a quote id. A failed acceptance becomes Either.Left with the error
        // message so this stream stays subscribed, and the error callback only prints.
        renderer.confirmReplay
            .withLatestFrom(
                baseAmount,
                quoteAmount,
                currencyInputSubject.startWith(AssetRole.BASE),
                rfqActionSubject
            ) { quoteId, base, quote, input, rfqAction -> quoteId to PreviewRequest(input, rfqAction, base, quote) }
            .flatMapSingle { (quoteId, request) ->
                quoteManager.acceptQuote(productCode(), request.action.toQuoteSide(), quoteId, request)
                    .onErrorReturn { e: Throwable -> Either.Left(ErrorResponse(e.message)) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe({ PlaceQuoteResultHandler(this)(it) }, Throwable::printStackTrace)

        // AssetSelectedHandler runs before currencyInputSubject updates, so it can still read the
        // previous selection.
        inputEvents.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { input -> AssetSelectedHandler(this)(input); currencyInputSubject.onNext(input) }

        // No distinct filter here, so tapping the same asset again still refreshes and re-requests
        // a quote after a continue click.
        currencyInputSubject.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { refreshSubject.onNext(Unit) }

        Observable.merge(renderer.quoteButtonClicks, renderer.quoteEditTextFocus).map { AssetRole.QUOTE }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(inputEvents)

        // distinctUntilChanged stops a repeated PREVIEW or INPUT from re-running
        // InputStateHandler.
        quoteStateSubject.distinctUntilChanged()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { state -> InputStateHandler(this)(state) }

        // Fills the buy maximum in the active asset's unit; nothing happens until maxBuy has a
        // value.
        renderer.maxBuyClicks
            .withLatestFrom(maxBuy, currencyInputSubject.startWith(AssetRole.BASE)) { _, max, input ->
                max.amountFor(input) to input
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { AmountInputHandler(this)(it) }

        renderer.maxSellClicks
            .withLatestFrom(maxSell, currencyInputSubject.startWith(AssetRole.BASE)) { _, max, input ->
                max.amountFor(input) to input
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { AmountInputHandler(this)(it) }

        // Passes the last known position, which is zero before balanceOf emits.
        renderer.positionClicks
            .withLatestFrom(position) { _, position -> position }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { position -> PositionAmountHandler(this)(position) }
    }

    /**
     * Both maximums are recomputed on every user update.
     */
    private fun observeAvailableAmounts(
        maxBuyBehaviour: BehaviorSubject<MaxOrderSizes>,
        maxSellBehaviour: BehaviorSubject<MaxOrderSizes>
    ) {

        // Each user emission switches to a fresh maxBuy query and drops the earlier one, results
        // arrive on the main thread, and the same pattern feeds maxSell below.
        userManager.getUserStream()
            .switchMap { postSettleManager.maxBuy(symbol(), currency()) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(maxBuyBehaviour)

        userManager.getUserStream()
            .switchMap { postSettleManager.maxSell(symbol(), currency()) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(maxSellBehaviour)
    }

    /**
     * PREVIEW is set on subscribe, before any result, and QuoteResultHandler receives the result
     * with the asset the amount was entered in.
     */
    fun observePreview(preview: Single<Either<ErrorResponse, QuoteResponse>>, input: AssetRole) {

        preview.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { quoteStateSubject.onNext(OrderStage.PREVIEW) }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(
                { result -> QuoteResultHandler(this, input)(result) },
                Throwable::printStackTrace
            )
    }

    companion object {
        /**
         * Built from the double 5.0, which is exact, so the value is five.
         */
        val MINIMUM_VALUE = BigDecimal(5.0)

        /**
         * A static entry point that forwards to the instance method.
         */
        fun observePreview(
            preview: Single<Either<ErrorResponse, QuoteResponse>>,
            viewModel: TradeOrderPresenter,
            input: AssetRole
        ) = viewModel.observePreview(preview, input)

        /**
         * The exhaustive when maps each action to the QuoteSide of the same name, so a new
         * RFQAction value fails to compile here until it is mapped.
         */
        fun RFQAction.toQuoteSide(): QuoteSide {

            return when (this) {
                RFQAction.BUY -> QuoteSide.BUY
                RFQAction.SELL -> QuoteSide.SELL
            }
        }
    }
}
