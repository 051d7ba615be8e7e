/*
 * Runs the order-entry screen where a user picks buy or sell, types an amount in the base or quote
 * currency, previews a quote and sees the filled order. User input goes out as Rx observables
 * built lazily from the views, and the buy/sell choice sits in a BehaviorRelay that starts at BUY.
 * State comes back in through `render`, which switches on each `OrderEvent` subtype and writes
 * straight to the bound views. The object from `factory.create(intent, notifier)` is bound to this
 * view in `onCreate`, after `super.onCreate`. Both amount fields refuse the keyboard, so digits
 * reach them only through the number pad view.
 */
package com.evrofen.android.app.feature.trade.order

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.evrofen.android.R
import com.evrofen.android.client.request.QuoteSide
import com.evrofen.android.databinding.ActivityTradeAmountBinding
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import unnamed.CurrencyFormatter
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.WordCapitalizer
import unnamed.CurrencyDrawable
import unnamed.AssetRole
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import unnamed.OrderStage
import unnamed.PercentFormatter
import unnamed.QuoteAvailability
import unnamed.QuoteCountdownTask
import unnamed.RFQAction
import com.jakewharton.rxbinding2.view.RxView
import unnamed.TradeOrderView
import unnamed.ViewBindingDelegate
import unnamed.currencyDecimals
import unnamed.isDollarCurrency

/**
 * Implements `TradeOrderView`, so all the overridden observables and `render` form the contract
 * between this screen and the object bound in `onCreate`.
 */
class TradeOrderActivity : Hilt_TradeOrderActivity(), TradeOrderView {

    @Inject
    lateinit var factory: TradeOrderPresenter.Factory

    val binding: ActivityTradeAmountBinding by ViewBindingDelegate(ActivityTradeAmountBinding::class.java, this)
    /**
     * Read on first use from the intent under "extra_key"; if it is absent, the first access
     * throws, which can happen in any render branch that reads `baseCurrency` or `quoteCurrency`.
     */
    private val extra: Extra by lazy {
        intent.getParcelableExtra<Extra>("extra_key")
            ?: throw RuntimeException("Missing `extra` key of type=${Extra::class.java}")
    }
    /**
     * Lazy views of the launch currencies; they set the decimals for the typed amounts and the
     * max-amount labels, whatever codes a `SetCurrency` event later carries.
     */
    private val baseCurrency by lazy { extra.base }
    private val quoteCurrency by lazy { extra.quote }
    /**
     * Seeded with BUY, so a subscriber gets BUY at once before any button tap; the buy and sell
     * buttons push into it.
     */
    private val actionRelay: BehaviorRelay<RFQAction> =
        BehaviorRelay.createDefault(RFQAction.BUY)

    /**
     * With `LazyThreadSafetyMode.NONE` there is no locking, so each of these must first be read on
     * one thread; later reads return the same Observable.
     */
    override val percentInput: Observable<Double> by lazy(LazyThreadSafetyMode.NONE) {
        binding.tradePercentView.percentSubject.hide()
    }

    /**
     * Both position containers feed one stream, so a subscriber cannot tell which one was tapped.
     */
    override val positionClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
            Observable.merge(
                RxView.clicks(binding.positionSellContainer).map(AnyToUnit),
                RxView.clicks(binding.positionBuyContainer).map(AnyToUnit)
            )
    }

    override val confirmReplay: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.quoteDescriptionView.confirmReplay.hide()
    }

    override val maxBuyClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.maxBuyAmountContainer).map(AnyToUnit)
    }

    override val generateReplay: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        binding.quoteDescriptionView.generateReplay.hide()
    }

    override val rootClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.root).map(AnyToUnit)
    }

    override val bufferText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.numberPadView.bufferSubject.hide()
    }

    /**
     * Focus-change streams emit both gains and losses; the filter keeps only gains, so this fires
     * each time the quote field becomes focused.
     */
    override val quoteEditTextFocus: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.focusChanges(binding.quoteEditText)
            .filter { hasFocus -> hasFocus }
            .map { Unit }
    }

    override val baseButtonClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.baseButton).map(AnyToUnit)
    }

    override val baseEditTextFocus: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.focusChanges(binding.baseEditText)
            .filter { hasFocus -> hasFocus }
            .map { Unit }
    }

    /**
     * Handles every `OrderEvent` subtype directly on the views; no branch keeps state of its own
     * apart from fields on the quote description view.
     */
    override fun render(state: OrderEvent) {
        when (state) {
            is OrderEvent.Default -> {
                // Error and message are checked on their own, so one event can show a warning and
                // then an info toast.
                if (state.error != null) {
                    showWarningToast(state.error)
                }

                if (state.message != null) {
                    showInfoToast(state.message)
                }
            }
            is OrderEvent.ChangeTradeAction -> {
                showTradeAction(state.action)
            }
            is OrderEvent.ChangeInput -> {
                // `visible` means the base field is the active input: base field shown with weight
                // 1, quote field hidden with weight 0, and only the quote button shown, labelled
                // with the other currency; for QUOTE everything flips.
                val visible = state.input == AssetRole.BASE
                binding.let {
                    it.baseButton.visibility = if (visible) View.GONE else View.VISIBLE
                    it.quoteButton.visibility = if (visible) View.VISIBLE else View.GONE
                    it.quoteEditText.visibility = if (visible) View.GONE else View.VISIBLE
                    it.baseEditText.visibility = if (visible) View.VISIBLE else View.GONE
                    val baseWeight = if (visible) 1f else 0f
                    val quoteWeight = if (visible) 0f else 1f
                    // The cast needs the fields' parent to be a LinearLayoutCompat; reassigning
                    // `layoutParams` makes the view request a new layout after the weight change.
                    val baseParams = it.baseEditText.layoutParams as LinearLayoutCompat.LayoutParams
                    baseParams.weight = baseWeight
                    it.baseEditText.layoutParams = baseParams
                    val quoteParams = it.quoteEditText.layoutParams as LinearLayoutCompat.LayoutParams
                    quoteParams.weight = quoteWeight
                    it.quoteEditText.layoutParams = quoteParams
                }
            }
            is OrderEvent.EnablePreviewButton -> {
                // The button stays visible but stops taking clicks; when disabled it turns
                // navy_40, otherwise mint for BUY and red for SELL.
                binding.continueButton.isClickable = state.enabled
                val actionColor = if (state.action == RFQAction.BUY) {
                    R.color.primary_mint
                } else {
                    R.color.red_primary
                }
                val colorRes = if (state.enabled) actionColor else R.color.primary_navy_40
                binding.continueButton.backgroundTintList = ContextCompat.getColorStateList(this, colorRes)
            }
            is OrderEvent.OrderSuccess -> {
                val action = state.side
                val base = state.base
                val quote = state.quote

                // Created indefinite and then given 3 000 ms, so it closes itself after three
                // seconds; the empty text is never seen because a custom view is placed first in
                // the layout.
                val snack = Snackbar.make(
                    findViewById<View>(android.R.id.content),
                    "",
                    Snackbar.LENGTH_INDEFINITE
                ).setDuration(3_000)
                // With a null parent, the root layout_ attributes of the inflated XML are ignored;
                // the view takes the snackbar layout's defaults when added.
                val view = layoutInflater.inflate(R.layout.view_rfq_snack_bar_order_success, null)
                val snackbarLayout = snack.view

                val backgroundRes = R.color.background_editor
                snackbarLayout.setBackgroundColor(ContextCompat.getColor(this, backgroundRes))

                // A tap anywhere on the custom view closes the snackbar before the three seconds
                // run out.
                view.setOnClickListener {
                    snack.dismiss()
                }

                val title = view.findViewById<TextView>(R.id.titleTextView)
                val titleBuilder = SpannableStringBuilder()

                val green = ContextCompat.getColor(this, R.color.primary_mint)
                val greenSpan = ForegroundColorSpan(green)

                // Builds a title of the form "Completed OTC <action> base/quote": "Completed" in
                // mint, the action word in mint for BUY or red otherwise, and the rest uncoloured.
                val start0 = titleBuilder.length
                titleBuilder.append("Completed")
                // `SPAN_INCLUSIVE_EXCLUSIVE` does not grow the span over text appended at its end,
                // so " OTC " stays uncoloured.
                titleBuilder.setSpan(greenSpan, start0, titleBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                titleBuilder.append(" OTC ")

                val actionColorRes = if (action == RFQAction.BUY) R.color.primary_mint else R.color.red_primary
                val actionColor = ContextCompat.getColor(this, actionColorRes)
                val clrSpn = ForegroundColorSpan(actionColor)
                val start1 = titleBuilder.length

                // The enum name, such as "BUY", is uppercased with the root locale and then passed
                // through `WordCapitalizer` before being appended.
                titleBuilder.append(WordCapitalizer(action.name.uppercase(Locale.ROOT)))
                titleBuilder.setSpan(clrSpn, start1, titleBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                titleBuilder.append(" $base/$quote")
                title.setText(SpannedString(titleBuilder))

                val body = view.findViewById<TextView>(R.id.bodyTextView)
                val bodyBuilder = SpannableStringBuilder()
                // Body reads "Fill Px: <price>   Quantity: <filled>", with the price formatted for
                // the quote currency, the filled quantity for the base currency, and only the
                // numbers in white.
                bodyBuilder.append("Fill Px: ")

                val whiteColor = ContextCompat.getColor(this, R.color.white)
                val white1 = ForegroundColorSpan(whiteColor)
                val start0Body = bodyBuilder.length
                val order = state.order
                val priceFormatted = CurrencyFormatter.formatAmount(order.price, quote)
                bodyBuilder.append(priceFormatted)
                bodyBuilder.setSpan(white1, start0Body, bodyBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                bodyBuilder.append("   Quantity: ")

                val white2 = ForegroundColorSpan(whiteColor)
                val start1Body = bodyBuilder.length
                val filledFormatted = CurrencyFormatter.formatAmount(order.filled, base)
                bodyBuilder.append(filledFormatted)
                bodyBuilder.setSpan(white2, start1Body, bodyBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                body.text = SpannedString(bodyBuilder)

                val subBody = view.findViewById<TextView>(R.id.subBodyTextView)
                val subBuilder = SpannableStringBuilder()
                // Total line shows the order's `filledAmount` in the quote currency, with its
                // label naming that currency.
                subBuilder.append("Total $quote: ")
                val white3 = ForegroundColorSpan(whiteColor)
                val start0Sub = subBuilder.length
                val totalFormatted = CurrencyFormatter.formatAmount(order.filledAmount, quote)
                subBuilder.append(totalFormatted)
                subBuilder.setSpan(white3, start0Sub, subBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                subBody.text = SpannedString(subBuilder)

                // Both casts need the parent chosen by `Snackbar.make` to give FrameLayout params;
                // top gravity, full width and zero margins pin the banner flush to the top of the
                // screen.
                val snackbarContainer = snackbarLayout as Snackbar.SnackbarLayout
                val layout = snackbarContainer.layoutParams as FrameLayout.LayoutParams
                layout.setMargins(0, 0, 0, 0)
                layout.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layout.width = ViewGroup.LayoutParams.MATCH_PARENT
                layout.gravity = Gravity.TOP
                snackbarContainer.setLayoutParams(layout)
                // Index 0 places the custom view before the snackbar's own text and action views.
                snackbarContainer.addView(view, 0)

                snack.show()
            }
            is OrderEvent.Reset -> {
                // Clears both fields and the pad's digit buffer, so the next keypress starts a new
                // number.
                binding.let {
                    it.quoteEditText.setText(null)
                    it.baseEditText.setText(null)
                    it.numberPadView.digits.clear()
                }
            }
            is OrderEvent.SetCurrencyData -> {
                binding.let {
                    it.currencyNameTextView.text = state.formattedCurrency
                    it.priceTextView.text = state.price

                    // Zero counts as a rise: a change of 0.0 is green and -0.5 is red.
                    if (state.change >= 0.0) {
                        it.changeTextView.setTextColor(ContextCompat.getColor(this, R.color.green_primary))
                    } else {
                        it.changeTextView.setTextColor(ContextCompat.getColor(this, R.color.red_text))
                    }
                    it.changeTextView.text = PercentFormatter.formatPercent(state.change)
                    it.volumeTextView.text = state.volume
                }
            }
            is OrderEvent.SetCurrency -> {
                binding.let {
                    // These locals hide the class's lazy currency fields for this branch only and
                    // use the event's codes, uppercased with the default locale.
                    val baseCurrency = state.base.uppercase(Locale.getDefault())
                    val quoteCurrency = state.quote.uppercase(Locale.getDefault())

                    // Each field gets a `CurrencyDrawable` for its own code, in white, as its
                    // right-hand compound drawable.
                    val baseCurrencyDrawable = CurrencyDrawable(
                        this,
                        baseCurrency,
                        ContextCompat.getColor(this, R.color.white)
                    )

                    val quoteCurrencyDrawable = CurrencyDrawable(
                        this,
                        quoteCurrency,
                        ContextCompat.getColor(this, R.color.white)
                    )

                    it.baseEditText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        baseCurrencyDrawable,
                        null
                    )

                    it.quoteEditText.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        quoteCurrencyDrawable,
                        null
                    )

                    it.baseButton.text = baseCurrency
                    it.quoteButton.text = quoteCurrency
                    // Max labels start with the base code here; `MaxSellAmount` and `MaxBuyAmount`
                    // later rewrite them with the active input currency.
                    it.maxBuyTextView.text  = getString(R.string.view_order_max_buy, baseCurrency)
                    it.maxSellTextView.text = getString(R.string.view_order_max_sell, baseCurrency)
                    it.positionTextView.text = getString(R.string.view_order_position, baseCurrency)
                    it.positionSellTextView.text = getString(R.string.view_order_position, baseCurrency)
                }
            }
            is OrderEvent.SetBindNumpad -> {
                // Points the number pad at whichever field is active, so its digits land there
                // from now on, then calls `setFirstInput` on the pad.
                val currencyInput = if (state.input == AssetRole.BASE) binding.baseEditText else binding.quoteEditText
                binding.numberPadView.displayView = currencyInput
                binding.numberPadView.setFirstInput()
            }
            is OrderEvent.SetQuotePreview -> {
                // Fills the quote preview and restarts its countdown; the quote id is stored so a
                // later return to INPUT knows there is a preview to tear down.
                val quoteView = binding.quoteDescriptionView
                val currencyBase = state.base.uppercase(Locale.ROOT)
                val currencyQuote = state.quote.uppercase(Locale.ROOT)
                val input = state.input
                val previewQuote = state.previewQuote

                quoteView.quoteId = previewQuote.quoteId
                quoteView.stateBehavior.accept(QuoteAvailability.AVAILABLE)
                val quoteBinding = quoteView.binding
                quoteBinding.contentLayer.visibility = View.VISIBLE
                val countdownBar = quoteBinding.quoteLayer
                // The height is changed in place, not reassigned, so `requestLayout` is needed to
                // draw the countdown bar at full height again.
                countdownBar.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                countdownBar.requestLayout()
                // Quote lifetime is expiry minus quote time; for example, 30 000 ms gives a
                // 30-second countdown.
                val durationMillis = previewQuote.dateExpiry.millis - previewQuote.dateQuote.millis
                val durationSeconds = durationMillis / 1000
                // The old animator is cancelled and the disposables cleared before the new task is
                // posted, so a countdown from an earlier quote cannot keep running next to the new
                // one.
                quoteView.countdownAnimator?.cancel()
                // Dispose running subscriptions unless the set is already disposed
                val disposables = quoteView.disposables
                disposables.clear()
                quoteBinding.quoteTitle.text =
                    quoteView.context.getString(R.string.quote_expires_in, durationSeconds.toString())
                // Posting puts the task on the view's message queue, so it runs after the layout
                // requested above.
                countdownBar.post(QuoteCountdownTask(quoteView, durationSeconds, durationMillis))
                quoteBinding.totalBaseTextView.text = quoteView.context.getString(R.string.total_crypto, currencyBase)
                quoteBinding.totalBaseValueTextView.text =
                    CurrencyFormatter.formatAmount(previewQuote.quantity, currencyBase)

                // The side string is compared to "buy" ignoring case: "Buy" or "BUY" give BUY, and
                // any other value, even an empty string, gives SELL.
                val side = if (previewQuote.side.equals("buy", ignoreCase = true)) {
                    QuoteSide.BUY
                } else {
                    QuoteSide.SELL
                }
                // The price matching the side is forced non-null; if the quote lacks it, `!!`
                // throws a NullPointerException here.
                val price = if (side == QuoteSide.BUY) previewQuote.buyPrice else previewQuote.sellPrice
                quoteBinding.priceValueTextView.text =
                    "${CurrencyFormatter.formatAmount(price!!, currencyQuote)}/ $currencyBase"

                // Dollar currencies get a "$" prefix and others their code, joined with no space;
                // fee and total use the quote currency's decimals.
                val prefix = if (currencyQuote.isDollarCurrency()) "$" else currencyQuote
                quoteBinding.feeValueTextView.text = prefix + CurrencyFormatter.formatAmount(
                    previewQuote.fees,
                    maxDigits = currencyDecimals(currencyQuote)
                )
                quoteBinding.totalQuoteValueTextView.text = prefix + CurrencyFormatter.formatAmount(
                    previewQuote.amount,
                    maxDigits = currencyDecimals(currencyQuote)
                )
                quoteBinding.totalQuoteTextView.text = quoteView.context.getString(R.string.total_crypto, currencyQuote)

                // The confirm button repeats the amount in the currency the user typed in: base
                // input shows quantity and base code, quote input shows amount and quote code.
                val (symbol, value) = if (input == AssetRole.BASE) {
                    currencyBase to previewQuote.quantity
                } else {
                    currencyQuote to previewQuote.amount
                }
                val actionButton = quoteBinding.confirmButton
                actionButton.setTextColor(ContextCompat.getColor(quoteView.context, R.color.primary_navy))
                if (side == QuoteSide.BUY) {
                    actionButton.text = quoteView.context.getString(R.string.buy_now, value, symbol)
                    actionButton.backgroundTintList =
                        ContextCompat.getColorStateList(quoteView.context, R.color.primary_mint)
                } else {
                    actionButton.text = quoteView.context.getString(R.string.sell_now, value, symbol)
                    actionButton.backgroundTintList =
                        ContextCompat.getColorStateList(quoteView.context, R.color.red_primary)
                }
            }
            is OrderEvent.QuoteStateChange -> {
                // Going back to INPUT tears down a shown preview: grey button with the generating
                // text, blank title, full bar, cancelled timer, cleared disposables.
                val stage = state.quoteState
                if (stage == OrderStage.INPUT) {
                    val quoteView = binding.quoteDescriptionView
                    if (quoteView.quoteId != null) {
                        val quoteBinding = quoteView.binding
                        quoteBinding.confirmButton.backgroundTintList =
                            ContextCompat.getColorStateList(quoteView.context, R.color.primary_navy_40)
                        quoteBinding.confirmButton.text = quoteView.context.getString(R.string.generating_quote)
                        quoteBinding.quoteTitle.text = ""
                        val countdownBar = quoteBinding.quoteLayer
                        countdownBar.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        countdownBar.requestLayout()
                        quoteView.countdownAnimator?.cancel()
                        // Dispose running subscriptions unless the set is already disposed
                        val disposables = quoteView.disposables
                        disposables.clear()
                        // Nulling the id makes a repeated INPUT event skip the teardown above.
                        quoteView.quoteId = null
                    }
                }
                // The input area shows only at INPUT and the preview only at PREVIEW; any other
                // stage hides both.
                binding.inputContainer.visibility = if (stage == OrderStage.INPUT) View.VISIBLE else View.GONE
                binding.quoteDescriptionView.visibility = if (stage == OrderStage.PREVIEW) View.VISIBLE else View.GONE
            }
            is OrderEvent.MaxSellAmount -> {
                // Label and amount follow the active input currency: with QUOTE input they show
                // the quote code and `state.amount.quote`.
                val isBase = state.input == AssetRole.BASE
                val currency = if (isBase) baseCurrency else quoteCurrency
                val currencyUpper = currency.uppercase(Locale.ROOT)

                binding.maxSellTextView.text = getString(R.string.view_order_max_sell, currencyUpper)

                val (symbol, value) = if (isBase) {
                    baseCurrency to state.amount.base
                } else {
                    quoteCurrency to state.amount.quote
                }
                // Decimals come from the launch currency string as given, not uppercased; the
                // shown amount gets a "~" prefix to mark it as approximate.
                val decimals = currencyDecimals(symbol)
                val formatted = CurrencyFormatter.formatAmount(value, maxDigits = decimals)

                binding.maxSellAmountTextView.text = "~$formatted"
            }
            is OrderEvent.MaxBuyAmount -> {
                // Same steps as the sell branch, writing to the max-buy views.
                val isBase = state.input == AssetRole.BASE
                val currency = if (isBase) baseCurrency else quoteCurrency
                val currencyUpper = currency.uppercase(Locale.ROOT)

                binding.maxBuyTextView.text = getString(R.string.view_order_max_buy, currencyUpper)

                val (symbol, value) = if (isBase) {
                    baseCurrency to state.amount.base
                } else {
                    quoteCurrency to state.amount.quote
                }
                val decimals = currencyDecimals(symbol)
                val formatted = CurrencyFormatter.formatAmount(value, maxDigits = decimals)

                binding.maxBuyAmountTextView.text = "~$formatted"
            }
            is OrderEvent.PositionChange -> {
                // Comparison goes through `compareTo`, so a position of 0.00 counts as zero and
                // gets text_third; positive is mint and negative red.
                val color = when {
                    state.position > BigDecimal.ZERO -> R.color.primary_mint
                    state.position < BigDecimal.ZERO -> R.color.red_primary
                    else -> R.color.text_third
                }

                val colorCompat = ContextCompat.getColor(this, color)
                binding.positionAmountTextView.setTextColor(colorCompat)
                binding.positionSellAmountTextView.setTextColor(colorCompat)

                // Both position rows, buy and sell, always show the same formatted value and
                // colour.
                binding.positionAmountTextView.text = CurrencyFormatter.formatAmount(state.position)
                binding.positionSellAmountTextView.text = CurrencyFormatter.formatAmount(state.position)
            }
            is OrderEvent.SetTradeAmount -> {
                val amount = state.amount
                // Passes the amount to the number pad, which then shows it in whichever field it
                // is bound to.
                binding.numberPadView.setNumberText(amount)
            }
            is OrderEvent.SetTradeAction -> {
                // A trade-action change clears focus, both fields and the digit buffer, then shows
                // both fields side by side with equal weight and hides both currency buttons.
                val action = state.action
                binding.let {
                    it.baseEditText.clearFocus()
                    it.quoteEditText.clearFocus()
                    it.baseEditText.setText(null)
                    it.quoteEditText.setText(null)
                    it.numberPadView.digits.clear()
                    showTradeAction(action)
                    it.baseButton.visibility = View.GONE
                    it.quoteButton.visibility = View.GONE
                    val baseParams = it.baseEditText.layoutParams as LinearLayoutCompat.LayoutParams
                    baseParams.weight = 1f
                    it.baseEditText.layoutParams = baseParams
                    val quoteParams = it.quoteEditText.layoutParams as LinearLayoutCompat.LayoutParams
                    quoteParams.weight = 1f
                    it.quoteEditText.layoutParams = quoteParams
                    it.baseEditText.visibility = View.VISIBLE
                    it.quoteEditText.visibility = View.VISIBLE
                }
            }
            is OrderEvent.SetQuoteAmount -> {
                // Uses the launch quote currency's decimals, not a code carried by the event.
                val quoteAmount = state.quoteAmount
                val currencyCode = quoteCurrency
                val formattedAmount = CurrencyFormatter.formatAmount(
                    quoteAmount,
                    maxDigits = currencyDecimals(currencyCode)
                )

                binding.quoteEditText.setText(formattedAmount)
            }
            is OrderEvent.SetBaseAmount -> {
                val baseAmount = state.baseAmount
                val currencyCode = baseCurrency
                val formattedAmount = CurrencyFormatter.formatAmount(
                    baseAmount,
                    maxDigits = currencyDecimals(currencyCode)
                )

                binding.baseEditText.setText(formattedAmount)
            }
        }
    }

    /**
     * Exposes the relay itself, so subscribers get the current action on subscribe, and callers
     * holding this type can also push into it.
     */
    override val actionStream: BehaviorRelay<RFQAction> = actionRelay

    /**
     * Backed by the preview's `stateBehavior`, which `SetQuotePreview` sets to AVAILABLE.
     */
    override val stateStream: Observable<QuoteAvailability> by lazy(LazyThreadSafetyMode.NONE) {
        binding.quoteDescriptionView.stateBehavior.hide()
    }

    override val continueClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.continueButton).map(AnyToUnit)
    }

    override val quoteButtonClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.quoteButton).map(AnyToUnit)
    }

    /**
     * `super.onCreate` runs first because the generated Hilt base injects `factory` there; reading
     * it before would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        factory.create(intent, notifier).bind(this)

        resetActionBar()

        binding.backIcon.setOnClickListener {
            finish()
        }

        binding.buyButton.setOnClickListener {
            actionRelay.accept(RFQAction.BUY)
        }

        binding.sellButton.setOnClickListener {
            actionRelay.accept(RFQAction.SELL)
        }

        // `TYPE_NULL` and no soft input let the fields take focus, which feeds the focus streams,
        // while text can only come from the number pad.
        binding.let {
            it.baseEditText.inputType = InputType.TYPE_NULL
            it.quoteEditText.inputType = InputType.TYPE_NULL
            it.baseEditText.showSoftInputOnFocus = false
            it.quoteEditText.showSoftInputOnFocus = false
        }
    }

    override val maxSellClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.maxSellAmountContainer).map(AnyToUnit)
    }

    /**
     * Sets up the action-specific views: one max container, the continue button's text and tint,
     * and the highlight on the buy/sell toggle. It resets the continue tint to the action colour
     * but leaves `isClickable` as it was, so only a later `EnablePreviewButton` shows the disabled
     * grey again.
     */
    fun showTradeAction(action: RFQAction) {
            binding.let {
                it.maxBuyContainer.visibility = if (action == RFQAction.BUY) View.VISIBLE else View.GONE
                it.maxSellContainer.visibility = if (action == RFQAction.SELL) View.VISIBLE else View.GONE

                val buttonTextRes = if (action == RFQAction.BUY)
                    R.string.activity_preview_buy_button
                else
                    R.string.activity_preview_sell_button

                it.continueButton.text = getString(buttonTextRes)
                it.continueButton.backgroundTintList = ContextCompat.getColorStateList(
                    this, if (action == RFQAction.BUY) R.color.primary_mint else R.color.red_primary
                )

                when (action) {
                    RFQAction.BUY -> {
                        it.buyButton.setTextColor(ContextCompat.getColor(this, R.color.primary_navy))
                        it.buyButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary_mint)
                        it.sellButton.setTextColor(ContextCompat.getColor(this, R.color.secondary_blue_60))
                        it.sellButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary_navy_80)
                    }
                    RFQAction.SELL -> {
                        it.buyButton.setTextColor(ContextCompat.getColor(this, R.color.secondary_blue_60))
                        it.buyButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.primary_navy_80)
                        it.sellButton.setTextColor(ContextCompat.getColor(this, R.color.primary_navy))
                        it.sellButton.backgroundTintList = ContextCompat.getColorStateList(this, R.color.red_primary)
                    }
                }
            }
    }

    /**
     * Launch arguments read under "extra_key": the base and quote currency codes the screen
     * trades.
     */
    @Parcelize
    data class Extra(val base: String, val quote: String) : Parcelable
}
