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
import unnamed.CurrencyInput
import unnamed.MarginManager
import unnamed.ExchangeApi
import unnamed.MaxAmountTransfer
import unnamed.AppNavigator as Navigator
import unnamed.PostSettleManager
import unnamed.PreviewRequest
import unnamed.QuotationState
import unnamed.QuoteManager
import unnamed.QuoteState
import unnamed.RFQAction
import unnamed.TradeOrderRenderer
import unnamed.TradePreview
import unnamed.UserManager
import io.reactivex.Single
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers

internal class TradeOrderPresenter @AssistedInject constructor(
    @Assisted navigator: Navigator,
    @Assisted
    private val intent: Intent,
    private val marketManager: ExchangeApi,
    private val userManager: UserManager,
    private val postSettleManager: PostSettleManager,
    private val quoteManager: QuoteManager,
    private val context: Context,
    private val marginManager: MarginManager
) : BasePresenter<TradeOrderRenderer, TradeOrderUpdate>(TradeOrderUpdate.Initial()) {

    /**
     * The intent and navigator are supplied per screen when the presenter is created. The other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(intent: Intent, navigator: Navigator): TradeOrderPresenter
    }

    private val extra by lazy {
        // Thrown on first use, which is the header dispatch in attach, so a missing extra fails as
        // soon as the screen attaches.
        intent.getParcelableExtra<TradeOrderActivity.Extra>("extra_key") ?: throw RuntimeException(
            "Missing `extra` key of type=" + TradeOrderActivity.Extra::class.java
        )
    }
    private val symbol by lazy { extra.symbol }
    private val productCode by lazy { extra.productCode }
    private val currency by lazy { extra.currency }

    private val inputEvents: BehaviorSubject<CurrencyInput> = BehaviorSubject.create()

    private val refreshSubject: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    private val baseAmount: BehaviorSubject<BigDecimal> = BehaviorSubject.createDefault(BigDecimal.ZERO)
    private val quoteAmount: BehaviorSubject<BigDecimal> = BehaviorSubject.createDefault(BigDecimal.ZERO)

    private val currencyInputSubject: BehaviorSubject<CurrencyInput> = BehaviorSubject.create()

    private val maxBuy: BehaviorSubject<MaxAmountTransfer> = BehaviorSubject.create()
    private val maxSell: BehaviorSubject<MaxAmountTransfer> = BehaviorSubject.create()

    private val quoteStateBehaviour: BehaviorSubject<QuoteState> = BehaviorSubject.createDefault(QuoteState.INPUT)
    private val position: BehaviorSubject<BigDecimal> = BehaviorSubject.createDefault(BigDecimal.ZERO)
    private val rfqActionSubject: BehaviorSubject<RFQAction> = BehaviorSubject.createDefault(RFQAction.BUY)

    private fun symbol() = symbol

    private fun productCode() = productCode

    private fun currency() = currency

    override fun bind(renderer: TradeOrderRenderer) {
        super.bind(renderer)

        emitState(TradeOrderUpdate.Header(symbol(), currency()))

        marketManager.getMarket(productCode())
            .p(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { market -> emitState(TradeOrderUpdate.Market(market)) }

        // Buy and sell clicks are split by action so each reads only its own maximum.
        // withLatestFrom drops clicks until the maximum has emitted. If percent arrives as 0.25
        // and the max is 200, the amount is 50.
        renderer.percentClicks()
            .withLatestFrom(rfqActionSubject) { percent, rfqAction -> percent to rfqAction }
            .filter { (_, rfqAction) -> rfqAction == RFQAction.BUY }
            .withLatestFrom(maxBuy, currencyInputSubject.startWith(CurrencyInput.BASE)) { (percent, _), max, input ->
                Pair(max.amountFor(input).multiply(percent.toBigDecimal()), input)
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (amount, input) -> emitState(TradeOrderUpdate.Amount(amount, input)) }

        renderer.percentClicks()
            .withLatestFrom(rfqActionSubject) { percent, rfqAction -> percent to rfqAction }
            .filter { (_, rfqAction) -> rfqAction == RFQAction.SELL }
            .withLatestFrom(maxSell, currencyInputSubject.startWith(CurrencyInput.BASE)) { (percent, _), max, input ->
                Pair(max.amountFor(input).multiply(percent.toBigDecimal()), input)
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (amount, input) -> emitState(TradeOrderUpdate.Amount(amount, input)) }

        // BASE is assumed until the user picks an input. distinctUntilChanged keeps re-picking the
        // same input from dispatching again.
        currencyInputSubject.startWith(CurrencyInput.BASE).distinctUntilChanged()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { input -> emitState(TradeOrderUpdate.Currency(input)) }

        renderer.rfqActionChanges()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { rfqActionSubject.onNext(it) }

        // Tapping the quote frame of an expired quote requests a new one.
        renderer.frameClicks()
            .withLatestFrom(renderer.quotationStates()) { _, state -> state }
            .filter { it == QuotationState.EXPIRED }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { refreshSubject.onNext(Unit) }

        renderer.numberPadClicks()
            .withLatestFrom(currencyInputSubject.startWith(CurrencyInput.BASE)) { number, input -> number to input }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (number, input) -> emitState(TradeOrderUpdate.Amount(number, input)) }

        renderer.refreshClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(refreshSubject)

        // Emits at most every 200 ms but keeps the latest text. Text that doesn't parse, such as a
        // lone ".", converts as zero. The base and quote amounts are read only so that nothing
        // emits before both exist.
        renderer.userInputChanges()
            .throttleLatest(200, TimeUnit.MILLISECONDS, true)
            .withLatestFrom(
                rfqActionSubject,
                baseAmount,
                quoteAmount,
                currencyInputSubject.startWith(CurrencyInput.BASE)
            ) { text, rfqAction, _, _, input ->
                Triple(text.toBigDecimalOrNull() ?: BigDecimal.ZERO, input, rfqAction)
            }
            .flatMapSingle { (amount, input, rfqAction) ->
                quoteManager.convert(amount, input, rfqAction.toQuoteSide())
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (base, quote) ->

                baseAmount.onNext(base)
                quoteAmount.onNext(quote)
            }

        postSettleManager.position(symbol())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(position)

        position.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { emitState(TradeOrderUpdate.Position(it)) }

        // Re-dispatched whenever either the maximum or the input changes, so the shown max follows
        // the chosen currency.
        Observable.combineLatest(maxBuy, currencyInputSubject.startWith(CurrencyInput.BASE)) { max, input -> max to input }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (maxBuy, input) -> emitState(TradeOrderUpdate.MaxBuy(input, maxBuy)) }

        Observable.combineLatest(maxSell, currencyInputSubject.startWith(CurrencyInput.BASE)) { max, input -> max to input }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (maxSell, input) -> emitState(TradeOrderUpdate.MaxSell(input, maxSell)) }

        observeAvailableAmounts(maxBuy, maxSell)

        // combineLatest fires on any change, and each conversion updates both amounts. The 300 ms
        // debounce on each lets a burst of typing settle before a preview is built.
        val previewObservable = Observable.combineLatest(
            currencyInputSubject.startWith(CurrencyInput.BASE),
            rfqActionSubject,
            baseAmount.debounce(300, TimeUnit.MILLISECONDS),
            quoteAmount.debounce(300, TimeUnit.MILLISECONDS)
        ) { input, rfqAction, base, quote -> PreviewRequest(input, rfqAction, base, quote) }

        // Only one of the buy and sell preview pipelines acts on a request, chosen by the current
        // action.
        previewObservable.filter { it.action == RFQAction.BUY }
            .withLatestFrom(maxBuy) { request, max -> request to max }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (request, max) -> observePreview(quoteManager.preview(request, max), request.input) }

        previewObservable.filter { it.action == RFQAction.SELL }
            .withLatestFrom(maxSell) { request, max -> request to max }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (request, max) -> observePreview(quoteManager.preview(request, max), request.input) }

        // No quote is requested until the first request click; after that, every refresh reuses
        // the last click and requests again with the current amounts, input and action.
        Observable.combineLatest(renderer.requestQuoteClicks(), refreshSubject) { click, _ -> click }
            .withLatestFrom(
                baseAmount,
                quoteAmount,
                currencyInputSubject.startWith(CurrencyInput.BASE),
                rfqActionSubject
            ) { _, base, quote, input, rfqAction -> PreviewRequest(input, rfqAction, base, quote) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { request -> quoteManager.requestQuote(request) }

        renderer.cancelClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { quoteStateBehaviour.onNext(QuoteState.INPUT) }

        renderer.acceptClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { quoteManager.acceptQuote() }

        inputEvents.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { input -> currencyInputSubject.onNext(input) }

        // Every input switch pushes a refresh, so after the first request click, changing currency
        // re-requests a quote.
        currencyInputSubject.`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { refreshSubject.onNext(Unit) }

        renderer.closeClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { quoteManager.cancelQuote() }

        renderer.helpClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { emitState(TradeOrderUpdate.Close) }

        // Repeated cancels leave the state at INPUT and dispatch nothing new.
        quoteStateBehaviour.distinctUntilChanged()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { state -> emitState(TradeOrderUpdate.Quote(state)) }

        renderer.maxBuyClicks()
            .withLatestFrom(maxBuy, currencyInputSubject.startWith(CurrencyInput.BASE)) { _, max, input ->
                max.amountFor(input) to input
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (max, input) -> emitState(TradeOrderUpdate.Amount(max, input)) }

        renderer.maxSellClicks()
            .withLatestFrom(maxSell, currencyInputSubject.startWith(CurrencyInput.BASE)) { _, max, input ->
                max.amountFor(input) to input
            }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { (max, input) -> emitState(TradeOrderUpdate.Amount(max, input)) }

        // A position is always applied as a base amount, whatever input is selected.
        renderer.positionClicks()
            .withLatestFrom(position) { _, position -> position }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { position -> emitState(TradeOrderUpdate.Amount(position, CurrencyInput.BASE)) }
    }

    /**
     * Both maximums are recomputed on every user update. Buying power is wrapped here, while
     * maxSell already yields a MaxAmountTransfer.
     */
    private fun observeAvailableAmounts(
        maxBuyBehaviour: BehaviorSubject<MaxAmountTransfer>,
        maxSellBehaviour: BehaviorSubject<MaxAmountTransfer>
    ) {

        userManager.userUpdates()
            .flatMap { user -> marginManager.buyingPower(user, currency()) }
            .map { amount -> MaxAmountTransfer(amount) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(maxBuyBehaviour)

        userManager.userUpdates()
            .flatMap { user -> marginManager.maxSell(user, symbol()) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(maxSellBehaviour)
    }

    /**
     * A failed preview is only printed. Each preview has its own subscription, so a failure
     * doesn't end the preview pipelines in attach.
     */
    private fun observePreview(preview: Single<TradePreview>, input: CurrencyInput) {

        preview.p(AndroidSchedulers.mainThread())
            .g { emitState(TradeOrderUpdate.Loading) }
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(
                { result -> emitState(TradeOrderUpdate.Preview(result, input)) },
                Throwable::printStackTrace
            )
    }

    companion object {
        /**
         * Built from a double. 5.0 is exact in binary, so the value is exactly 5.
         */
        val MIN_ORDER_SIZE = BigDecimal(5.0)

        /**
         * The when is exhaustive, so a new RFQAction fails to compile until it is mapped here.
         */
        fun RFQAction.toQuoteSide(): QuoteSide {

            return when (this) {
                RFQAction.BUY -> QuoteSide.BUY
                RFQAction.SELL -> QuoteSide.SELL
            }
        }
    }
}
