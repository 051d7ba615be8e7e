/*
 * A custom order-form view renders order-form state into its fields and exposes user input as Rx
 * streams. A presenter behind GorillaOrderContract calls render with OrderFormAction values, and
 * each action type updates the balance, currency labels, price, quantity, total, destination or
 * routing fields. The same presenter subscribes to the text-change and click streams to read what
 * the user types or taps. The first InitializeAction attaches the price and total input watchers,
 * so it must arrive before input into those fields is formatted. Subscriptions can be bound to
 * this view's lifetime through requestScope.
 */
package com.evrofen.android.app.feature.currency.order.gorilla

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderGorillaBinding
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads
import kotlin.text.replace
import io.reactivex.Observable
import unnamed.DecimalInputWatcher
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.GorillaOrderContract
import unnamed.Logger
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.OrderSide
import unnamed.RoutingLabels
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.isDollarCurrency
import io.reactivex.CompletableSource
import com.uber.autodispose.ScopeProvider

class GorillaOrderView : LinearLayout, GorillaOrderContract, ScopeProvider {

    /**
     * The layout is inflated directly into this LinearLayout, and the binding then refers to those
     * child views.
     */
    private val binding = ViewOrderGorillaBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_order_gorilla, this)
    )
    /**
     * requestScope passes through to this provider, so subscriptions scoped to this view end when
     * the view is detached.
     */
    private val viewScope = ViewScopeProvider.from(this)

    // The limit price and total watchers are attached only on the first initialize action
    private var limitPriceSeeded = false

    init {
        // The quantity watcher is added once per instance with false, unlike the price and total
        // watchers, which depend on the quote currency.
        binding.quantityEditText.addTextChangedListener(DecimalInputWatcher(binding.quantityEditText, false))
    }

    /**
     * Lazy creation means every call to the matching contract method returns the same Observable
     * instance, and the NONE mode assumes access only from the main thread.
     */
    private val totalTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.totalEditText.userTextChanges()
    }

    private val quantityTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.quantityEditText.userTextChanges()
    }

    private val limitPriceTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.limitPriceEditText.userTextChanges()
    }

    /**
     * Taps on either the label or the value count as one destination click.
     */
    private val destinationClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            RxView.clicks(binding.destinationLabelTextView).map(AnyToUnit),
            RxView.clicks(binding.destinationTextView).map(AnyToUnit)
        )
    }

    private val destinationTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        // RxBinding's textChanges emits the current text on subscribe and again after every
        // change, including changes made by render.
        RxTextView.textChanges(binding.destinationTextView).map { it.toString() }
    }

    private val routingClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            RxView.clicks(binding.routingLabelTextView).map(AnyToUnit),
            RxView.clicks(binding.routingTextView).map(AnyToUnit)
        )
    }

    private val routingTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        RxTextView.textChanges(binding.routingTextView).map { it.toString() }
    }

    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.InitializeAction -> {
                // BUY shows the quote balance and SELL shows the base balance, since each side
                // spends a different currency.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = state.quoteBalance
                } else {
                    binding.availableBalanceTextView.text = state.baseBalance
                }

                // Codes are uppercased for display, so base "btc" and quote "usd" show as "BTC"
                // and "USD".
                val quote = state.quote.uppercase()
                val base = state.base.uppercase()

                binding.quantityLabelTextView.text = context.getString(R.string.view_order_label_quantity, base)
                binding.quantityCurrencyTextView.text = base
                binding.quoteTextView.text = quote
                binding.totalQuoteTextView.text = quote
                // Only "$" is removed, so a price of "$25.10" becomes "25.10".
                binding.limitPriceEditText.setText(state.price.replace("$", ""))

                // Without this flag, each repeated InitializeAction would stack another watcher on
                // the same field, and the dollar mode is fixed by the quote of the first action.
                if (!limitPriceSeeded) {
                    limitPriceSeeded = true

                    val isDollar = isDollarCurrency(quote)

                    binding.limitPriceEditText.addTextChangedListener(DecimalInputWatcher(binding.limitPriceEditText, isDollar))
                    binding.totalEditText.addTextChangedListener(DecimalInputWatcher(binding.totalEditText, isDollar))
                }
            }
            is OrderFormAction.AvailableBalanceAction -> {
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = state.quote
                } else {
                    binding.availableBalanceTextView.text = state.base
                }
            }
            is OrderFormAction.SetOrderInstructionAction -> {
                // The enum constant name is shown in title case, so MARKET displays as "Market".
                binding.destinationTextView.text = state.destination.destination.name
                        .lowercase()
                        .capitalize()
            }
            is OrderFormAction.SetRoutingOptionAction -> {
                // The label text comes from a string resource chosen by the routing optimizer.
                binding.routingTextView.text = context.getText(RoutingLabels.labelRes(state.routing.optimizer))
            }
            is OrderFormAction.CryptoInputAction.UpdateUsdAction -> {
                binding.totalEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.CryptoInputAction.UpdateCryptoAction -> {
                binding.quantityEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.CryptoInputAction.ResetAction -> {
                binding.availableBalanceTextView.text = state.balance
                binding.quantityEditText.clearText()
                binding.totalEditText.clearText()
                binding.limitPriceEditText.setText(state.price)
            }
            is OrderFormAction.CryptoInputAction.SetCryptoErrorAction -> {
                binding.quantityEditText.error = state.error
            }
            is OrderFormAction.CryptoInputAction.SetUsdErrorAction -> {
                binding.totalEditText.error = state.error
            }
            else -> Logger.log("ignore=$state")
        }
    }

    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        // toPlainString avoids exponent notation, so 1E-8 is written as "0.00000001".
        binding.quantityEditText.setText(cryptoAmount.toPlainString())
    }

    override fun quantityTextChanges(): Observable<String> = quantityTextChanges

    override fun totalTextChanges(): Observable<String> = totalTextChanges

    override fun limitPriceTextChanges(): Observable<String> = limitPriceTextChanges

    override fun destinationClicks(): Observable<Unit> = destinationClicks

    override fun destinationTextChanges(): Observable<String> = destinationTextChanges

    override fun routingClicks(): Observable<Unit> = routingClicks

    override fun routingTextChanges(): Observable<String> = routingTextChanges

    override fun requestScope(): CompletableSource = viewScope.requestScope()

    /**
     * JvmOverloads generates the (Context) and (Context, AttributeSet) constructors that layout
     * inflation needs.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

}
