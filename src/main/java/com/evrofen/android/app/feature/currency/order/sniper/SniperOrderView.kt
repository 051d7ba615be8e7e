/*
 * Inflates an order form with quantity, total and limit price fields and redraws it from each
 * OrderFormAction passed to render. Every field gets a DecimalInputWatcher. The total and limit
 * price watchers are kept as fields so that InitializeAction can switch them to two-decimal input
 * when the quote currency passes isDollarCurrency. User edits leave through three lazily built
 * Observables returned by the OrderFormView change methods. Values set from outside come in
 * through render and setCryptoAmount, and any action without a branch here is only logged.
 */
package com.evrofen.android.app.feature.currency.order.sniper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderSniperBinding
import java.math.BigDecimal
import java.util.Locale
import io.reactivex.Observable
import unnamed.DecimalInputWatcher
import unnamed.Logger
import unnamed.OrderFormView
import unnamed.OrderSide
import unnamed.ScopedView
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency
import io.reactivex.CompletableSource

class SniperOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScopedView, OrderFormView {

    /**
     * Inflating with this as the root attaches the layout as children of this LinearLayout, so
     * bind finds the views at once; it must stay above the watchers, because property initializers
     * run in declaration order and the watchers read binding.
     */
    private val binding = ViewOrderSniperBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_order_sniper, this)
    )

    private val scope = ViewScopeProvider.from(this)

    /**
     * Unlike the quantity watcher, these two are held in fields so render can later change
     * restrictToTwoDecimals on them.
     */
    private val totalWatcher = DecimalInputWatcher(binding.totalInput, false)
    private val limitPriceWatcher = DecimalInputWatcher(binding.limitPriceInput, false)

    /**
     * Runs after the property initializers above, so binding and both watcher fields already exist
     * here.
     */
    init {
        binding.quantityInput.addTextChangedListener(DecimalInputWatcher(binding.quantityInput, false))
        binding.totalInput.addTextChangedListener(totalWatcher)
        binding.limitPriceInput.addTextChangedListener(limitPriceWatcher)
    }

    override fun requestScope(): CompletableSource = scope.requestScope()

    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.InitializeAction -> {
                // BUY shows the quote balance; every other side falls to the base balance.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceText.text = state.quoteBalance
                } else {
                    binding.availableBalanceText.text = state.baseBalance
                }

                // Locale.ROOT keeps the uppercasing the same whatever the device locale is, so
                // currency codes do not pick up locale-specific letters.
                val base = state.base.toUpperCase(Locale.ROOT)
                val quote = state.quote.toUpperCase(Locale.ROOT)

                binding.quoteText.text = quote
                binding.totalQuote.text = quote
                binding.quantityLabel.text =
                    context.getString(R.string.view_order_label_quantity, base)
                binding.quantityCurrency.text = base
                // Removes every "$" from the incoming price, e.g. "$25.10" becomes "25.10"; other
                // characters are kept.
                binding.limitPriceInput.setText(state.price.replace("$", ""))

                // Both watchers take the same flag from the uppercased quote code, so total and
                // limit price always share one decimal rule.
                totalWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
                limitPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceText.text = state.quote
                } else {
                    binding.availableBalanceText.text = state.base
                }
            }
            is OrderFormAction.StopInputAction.UpdateUsdAction ->
                binding.totalInput.setTextProgrammatically(state.amount)
            is OrderFormAction.StopInputAction.UpdateCryptoAction ->
                binding.quantityInput.setTextProgrammatically(state.amount)
            is OrderFormAction.StopInputAction.ResetAction -> {
                // A reset replaces the balance and price but only clears quantity and total,
                // leaving the watchers and their decimal setting as they were.
                binding.availableBalanceText.text = state.balance
                binding.quantityInput.clearText()
                binding.totalInput.clearText()
                binding.limitPriceInput.setText(state.price)
            }
            is OrderFormAction.ErrorInputAction.SetCryptoErrorAction ->
                binding.quantityInput.setError(state.error)
            is OrderFormAction.ErrorInputAction.SetUsdErrorAction ->
                binding.totalInput.setError(state.error)
            else -> Logger.log("ignore=$state")
        }
    }

    /**
     * The side argument is not used; the quantity field is written for both BUY and SELL.
     * toPlainString avoids exponent form, e.g. 1E-8 is written as "0.00000001".
     */
    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        binding.quantityInput.setText(cryptoAmount.toPlainString())
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first access must come from a single thread;
     * after that the same Observable instance is returned on every call.
     */
    private val quantityValue: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { binding.quantityInput.userTextChanges() }
    private val totalValue: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { binding.totalInput.userTextChanges() }
    private val limitPriceValue: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { binding.limitPriceInput.userTextChanges() }

    override fun quantityChanges(): Observable<String> = quantityValue
    override fun totalChanges(): Observable<String> = totalValue
    override fun limitPriceChanges(): Observable<String> = limitPriceValue
}
