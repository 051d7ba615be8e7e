/*
 * Renders a market order form with a quantity field and a total field, driven by the
 * OrderFormAction values passed to render. The init block attaches decimal watchers to both fields
 * before any rendering. An InitializeAction sets the currency labels, the starting balance and the
 * total watcher's decimal rule. Later actions refresh the balance, write amounts into a field,
 * clear the form or show a warning toast. User edits flow out through totalSource and
 * quantitySource, and requestScope exposes the AutoDispose scope tied to this view.
 */
package com.evrofen.android.app.feature.currency.order.instant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderInstantBinding
import java.math.BigDecimal
import java.util.Locale
import unnamed.DecimalInputWatcher
import unnamed.isDollarCurrency
import unnamed.Logger
import unnamed.OrderFormRenderer
import unnamed.OrderFormView
import unnamed.OrderSide
import com.uber.autodispose.android.ViewScopeProvider

class InstantOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), OrderFormRenderer, OrderFormView {

    /**
     * AutoDispose scope bound to this view's attach state; requestScope below simply delegates to
     * it.
     */
    private val scope = ViewScopeProvider.from(this)

    override fun requestScope() = scope.requestScope()

    /**
     * inflate with this as root attaches the layout as children of this LinearLayout and returns
     * this, so bind resolves the child views from it.
     */
    private val binding: ViewOrderInstantBinding = ViewOrderInstantBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_order_instant, this)
    )

    /**
     * Kept as a field so render can change restrictToTwoDecimals once the quote currency is known;
     * the quantity watcher is never changed, so it is not stored.
     */
    private val totalWatcher: DecimalInputWatcher

    init {
        binding.quantityEditText.addTextChangedListener(DecimalInputWatcher(binding.quantityEditText, false))
        totalWatcher = DecimalInputWatcher(binding.totalEditText, false)
        binding.totalEditText.addTextChangedListener(totalWatcher)
    }

    /**
     * Built on first access with no locking under LazyThreadSafetyMode.NONE, so first access is
     * expected on a single thread.
     */
    override val totalSource by lazy(LazyThreadSafetyMode.NONE) { binding.totalEditText.userTextChanges() }
    override val quantitySource by lazy(LazyThreadSafetyMode.NONE) { binding.quantityEditText.userTextChanges() }

    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.InitializeAction -> {
                // BUY shows the quote balance and every other side shows the base balance.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.setText(state.quoteBalance)
                } else {
                    binding.availableBalanceTextView.setText(state.baseBalance)
                }

                // Locale.ROOT keeps the upper-casing independent of the device locale, e.g. "i"
                // never becomes a dotted capital under a Turkish locale.
                val crypto = state.base.uppercase(Locale.ROOT)
                val dollar = state.quote.uppercase(Locale.ROOT)

                binding.totalQuoteTextView.setText(dollar)
                binding.quantityLabelTextView.setText(
                    context.getString(R.string.view_order_label_quantity, crypto)
                )
                binding.quantityCurrencyTextView.setText(crypto)

                // Only the total field follows the quote currency's rule; the quantity field keeps
                // the settings it was created with.
                totalWatcher.restrictToTwoDecimals = isDollarCurrency(dollar)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                // Uses the same side rule as InitializeAction, but reads the action's quote and
                // base fields.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.setText(state.quote)
                } else {
                    binding.availableBalanceTextView.setText(state.base)
                }
            }
            is OrderFormAction.BalanceInputAction.UpdateUsdAction -> {
                binding.totalEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.BalanceInputAction.UpdateCryptoAction -> {
                binding.quantityEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.BalanceInputAction.ResetAction -> {
                // Reset shows the given balance first, then empties both inputs.
                binding.availableBalanceTextView.setText(state.balance)
                binding.quantityEditText.clearText()
                binding.totalEditText.clearText()
            }
            is OrderFormAction.BalanceInputAction.SetCryptoErrorAction -> {
                (context as AbstractActivity).showWarningToast(state.error)
            }
            is OrderFormAction.BalanceInputAction.SetUsdErrorAction -> {
                (context as AbstractActivity).showWarningToast(state.error)
            }
            else -> Logger.log("ignore=$state")
        }
    }

    /**
     * Unlike render, this uses plain setText. toPlainString avoids exponent notation, e.g. 1E-8 is
     * written as 0.00000001. The side argument is not used.
     */
    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        binding.quantityEditText.setText(cryptoAmount.toPlainString())
    }
}
