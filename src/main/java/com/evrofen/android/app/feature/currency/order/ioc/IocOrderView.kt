/*
 * Renders a limit order form with three inputs: quantity, total and limit price. Each input gets a
 * decimal watcher in init, and each one's user edits are exposed as a lazy source. render handles
 * the same kinds of OrderFormAction as the other order view, but through the MarketInputAction
 * subtypes. An InitializeAction also fills in the limit price and sets the two-decimal rule on
 * both the total and price watchers. Input errors are shown inline on the relevant field.
 */
package com.evrofen.android.app.feature.currency.order.ioc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderIocBinding
import java.math.BigDecimal
import java.util.Locale
import unnamed.DecimalInputWatcher
import unnamed.isDollarCurrency
import unnamed.IocOrderInput
import unnamed.Logger
import unnamed.OrderFormView
import unnamed.OrderSide
import com.uber.autodispose.android.ViewScopeProvider

class IocOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), IocOrderInput, OrderFormView {

    /**
     * inflate with this as root attaches the layout to this LinearLayout and returns this, so bind
     * resolves the children from it.
     */
    private val binding = ViewOrderIocBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_order_ioc, this)
    )

    /**
     * AutoDispose scope bound to this view's attach state; requestScope delegates to it.
     */
    private val scope = ViewScopeProvider.from(this)

    override fun requestScope() = scope.requestScope()

    /**
     * Both watchers are stored so render can switch their decimal rule to match the quote
     * currency.
     */
    private val totalWatcher: DecimalInputWatcher
    private val limitPriceWatcher: DecimalInputWatcher

    init {
        binding.quantityEditText.addTextChangedListener(DecimalInputWatcher(binding.quantityEditText, false))
        totalWatcher = DecimalInputWatcher(binding.totalEditText, false)
        binding.totalEditText.addTextChangedListener(totalWatcher)
        limitPriceWatcher = DecimalInputWatcher(binding.limitPriceEditText, false)
        binding.limitPriceEditText.addTextChangedListener(limitPriceWatcher)
    }

    /**
     * All three sources are created lazily without locking, so first access is expected on a
     * single thread.
     */
    override val totalSource by lazy(LazyThreadSafetyMode.NONE) { binding.totalEditText.userTextChanges() }
    override val quantitySource by lazy(LazyThreadSafetyMode.NONE) { binding.quantityEditText.userTextChanges() }
    override val limitPriceSource by lazy(LazyThreadSafetyMode.NONE) { binding.limitPriceEditText.userTextChanges() }


    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.InitializeAction -> {
                // BUY shows the quote balance and every other side shows the base balance.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.setText(state.quoteBalance)
                } else {
                    binding.availableBalanceTextView.setText(state.baseBalance)
                }

                // Locale.ROOT keeps the currency codes' case mapping the same on every device
                // locale.
                val crypto = state.base.uppercase(Locale.ROOT)
                val dollar = state.quote.uppercase(Locale.ROOT)

                // The quote code labels both the price field and the total field.
                binding.quoteTextView.setText(dollar)
                binding.totalQuoteTextView.setText(dollar)
                binding.quantityLabelTextView.setText(
                    context.getString(R.string.view_order_label_quantity, crypto)
                )
                binding.quantityCurrencyTextView.setText(crypto)
                // The price field holds a plain number, so drop the dollar sign
                binding.limitPriceEditText.setText(state.price.replace("$", ""))

                // Total and limit price share one rule derived from the quote code, while the
                // quantity field keeps its original settings.
                totalWatcher.restrictToTwoDecimals = isDollarCurrency(dollar)
                limitPriceWatcher.restrictToTwoDecimals = isDollarCurrency(dollar)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                // Same side rule as InitializeAction, applied to the action's quote and base
                // fields.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.setText(state.quote)
                } else {
                    binding.availableBalanceTextView.setText(state.base)
                }
            }
            is OrderFormAction.MarketInputAction.UpdateUsdAction -> {
                binding.totalEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.MarketInputAction.UpdateCryptoAction -> {
                binding.quantityEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.MarketInputAction.ResetAction -> {
                // Reset restores the balance, empties quantity and total, and writes state.price
                // into the price field as it is, with no dollar sign removed.
                binding.availableBalanceTextView.setText(state.balance)
                binding.quantityEditText.clearText()
                binding.totalEditText.clearText()
                binding.limitPriceEditText.setText(state.price)
            }
            is OrderFormAction.MarketInputAction.SetCryptoErrorAction -> {
                // The error is attached to the quantity field itself through TextView.setError,
                // not shown as a toast.
                binding.quantityEditText.setError(state.error)
            }
            is OrderFormAction.MarketInputAction.SetUsdErrorAction -> {
                binding.totalEditText.setError(state.error)
            }
            else -> Logger.log("ignore=$state")
        }
    }

    /**
     * Writes through plain setText, unlike render. toPlainString keeps small amounts out of
     * exponent notation, and the side argument is not used.
     */
    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        binding.quantityEditText.setText(cryptoAmount.toPlainString())
    }
}
