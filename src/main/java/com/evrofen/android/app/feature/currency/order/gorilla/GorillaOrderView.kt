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
import unnamed.Bn0
import unnamed.DecimalInputWatcher
import unnamed.Eg1
import unnamed.GorillaOrderContract
import unnamed.Logger
import unnamed.M8
import unnamed.OrderSide
import unnamed.RoutingLabelResolver
import unnamed.VJ0
import unnamed.XJ0
import unnamed.capitalize
import unnamed.isDollarCurrency
import unnamed.ln
import unnamed.my0

class GorillaOrderView : LinearLayout, GorillaOrderContract, my0 {

    private val binding = ViewOrderGorillaBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_order_gorilla, this)
    )
    private val viewScope = Eg1.b(this)

    // The limit price and total watchers are attached only on the first initialize action
    private var limitPriceSeeded = false

    init {
        // The quantity field gets its watcher once, at construction, with the dollar flag always
        // false, whatever the quote currency.
        binding.quantityEditText.addTextChangedListener(DecimalInputWatcher(binding.quantityEditText, false))
    }

    /**
     * Each stream is built on first access and the same instance is returned afterwards. NONE
     * skips locking, so first access must come from a single thread.
     */
    private val totalTextChanges: Bn0<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.totalEditText.userTextChanges2()
    }

    private val quantityTextChanges: Bn0<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.quantityEditText.userTextChanges2()
    }

    private val limitPriceTextChanges: Bn0<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.limitPriceEditText.userTextChanges2()
    }

    private val destinationClicks: Bn0<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        Bn0.merge(
            XJ0.a(binding.destinationLabelTextView).map(M8.a),
            XJ0.a(binding.destinationTextView).map(M8.a)
        )
    }

    private val destinationTextChanges: Bn0<String> by lazy(LazyThreadSafetyMode.NONE) {
        VJ0.a(binding.destinationTextView).map { it.toString() }
    }

    private val routingClicks: Bn0<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        Bn0.merge(
            XJ0.a(binding.routingLabelTextView).map(M8.a),
            XJ0.a(binding.routingTextView).map(M8.a)
        )
    }

    private val routingTextChanges: Bn0<String> by lazy(LazyThreadSafetyMode.NONE) {
        VJ0.a(binding.routingTextView).map { it.toString() }
    }

    /**
     * Each action updates only the views it names. Fields not touched keep their current text and
     * error.
     */
    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.InitializeAction -> {
                // Any side other than BUY shows the base balance.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = state.quoteBalance
                } else {
                    binding.availableBalanceTextView.text = state.baseBalance
                }

                val quote = state.quote.uppercase()
                val base = state.base.uppercase()

                binding.quantityLabelTextView.text = context.getString(R.string.view_order_label_quantity, base)
                binding.quantityCurrencyTextView.text = base
                binding.quoteTextView.text = quote
                binding.totalQuoteTextView.text = quote
                // Only "$" is removed, so "$1,234.50" becomes "1,234.50".
                binding.limitPriceEditText.setText(state.price.replace("$", ""))

                // Without this guard every later InitializeAction would add another
                // DecimalInputWatcher to the same two fields. The dollar flag is read from the
                // first quote only and is kept even if a later action brings a different quote.
                if (!limitPriceSeeded) {
                    limitPriceSeeded = true

                    val isDollar = quote.isDollarCurrency()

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
                binding.destinationTextView.text = state.destination.value.name
                        .lowercase()
                        .capitalize()
            }
            is OrderFormAction.SetRoutingOptionAction -> {
                binding.routingTextView.text = context.getText(RoutingLabelResolver.stringResOf(state.routing.value))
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
        // toPlainString keeps the text free of exponent notation, so 1E-7 is written as
        // "0.0000001". The side argument does not affect the text.
        binding.quantityEditText.setText(cryptoAmount.toPlainString())
    }

    override fun quantityTextChanges(): Bn0<String> = quantityTextChanges

    override fun totalTextChanges(): Bn0<String> = totalTextChanges

    override fun limitPriceTextChanges(): Bn0<String> = limitPriceTextChanges

    override fun destinationClicks(): Bn0<Unit> = destinationClicks

    override fun destinationTextChanges(): Bn0<String> = destinationTextChanges

    override fun routingClicks(): Bn0<Unit> = routingClicks

    override fun routingTextChanges(): Bn0<String> = routingTextChanges

    /**
     * Delegates to the scope built from this view, so the scope is tied to this view rather than
     * created per call.
     */
    override fun N2(): ln = viewScope.N2()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

}
