/*
 * Renders a stop order form with one amount field and a trigger price field. The amount field
 * means a quote total on BUY and a base quantity on SELL, and its label and currency follow the
 * side. render applies each OrderFormAction. ResetLabelAction also switches which of two
 * DecimalInputWatchers listens on the amount field. setCryptoAmount writes only for SELL, and user
 * edits leave through two lazily built Observables.
 */
package com.evrofen.android.app.feature.currency.order.stop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderStopBinding
import java.math.BigDecimal
import java.util.Locale
import io.reactivex.Observable
import unnamed.DecimalInputWatcher
import unnamed.Logger
import unnamed.OrderFormView
import unnamed.OrderSide
import unnamed.StopOrderFormView
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency
import io.reactivex.CompletableSource

class StopOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), StopOrderFormView, OrderFormView {

    private val binding = ViewOrderStopBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_order_stop, this)
    )

    private val scope = ViewScopeProvider.from(this)

    /**
     * Both amount watchers wrap the same amountInput. Only amountWatcher has restrictToTwoDecimals
     * set during InitializeAction, so secondaryAmountWatcher keeps the setting from its
     * constructor.
     */
    private val secondaryAmountWatcher = DecimalInputWatcher(binding.amountInput, false)
    private val amountWatcher = DecimalInputWatcher(binding.amountInput, false)
    /**
     * Built with true where the amount watchers pass false.
     */
    private val triggerPriceWatcher = DecimalInputWatcher(binding.triggerPriceInput, true)

    init {
        // Only amountWatcher starts attached; secondaryAmountWatcher is attached only once a SELL
        // ResetLabelAction arrives.
        binding.amountInput.addTextChangedListener(amountWatcher)
        binding.triggerPriceInput.addTextChangedListener(triggerPriceWatcher)
    }

    override fun requestScope(): CompletableSource = scope.requestScope()

    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.InitializeAction -> {
                val base = state.base.toUpperCase(Locale.ROOT)
                val quote = state.quote.toUpperCase(Locale.ROOT)
                val quoteBalance = state.quoteBalance
                val baseBalance = state.baseBalance

                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceText.text = quoteBalance
                } else {
                    binding.availableBalanceText.text = baseBalance
                }

                // BUY labels the amount as a total in the quote currency, and SELL labels it as a
                // quantity in the base currency; the balance text is assigned the same value as in
                // the block above.
                if (state.side == OrderSide.BUY) {
                    binding.amountLabel.text = context.getString(R.string.view_order_label_buy_total)
                    binding.amountCurrency.text = quote
                    binding.availableBalanceText.text = quoteBalance
                } else {
                    binding.amountLabel.text =
                        context.getString(R.string.view_order_label_quantity, base)
                    binding.amountCurrency.text = base
                    binding.availableBalanceText.text = baseBalance
                }

                binding.quoteText.text = quote
                // Every "$" is removed from the price, e.g. "$30.00" becomes "30.00".
                binding.triggerPriceInput.setText(state.price.replace("$", ""))
                // Sets the flag on amountWatcher only, whichever watcher is attached at the time.
                amountWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
                triggerPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceText.text = state.quote
                } else {
                    binding.availableBalanceText.text = state.base
                }
            }
            is OrderFormAction.LabelInputAction.UpdateAmountAction -> {
                // Writes with setText, so the amount watcher attached at that moment processes the
                // new text.
                binding.amountInput.setText(state.amount)
            }
            is OrderFormAction.LabelInputAction.UpdateEstimateAction -> {
                binding.estimateText.text = state.amount
            }
            is OrderFormAction.LabelInputAction.ResetLabelAction -> {
                // Only quote is uppercased here, so base is shown exactly as received, both in the
                // SELL label and in the BUY estimate currency.
                val base = state.base
                val quote = state.quote.toUpperCase(Locale.ROOT)
                val side = state.side

                // The estimate row shows the other currency from the amount field: base quantity
                // on BUY, quote total on SELL.
                when (side) {
                    OrderSide.BUY -> {
                        binding.amountLabel.text = context.getString(R.string.view_order_label_buy_total)
                        binding.amountInput.clearText()
                        binding.amountCurrency.text = quote
                        binding.estimateLabel.text = context.getString(R.string.view_order_label_estimate_quantity)
                        binding.estimateCurrency.text = base
                    }
                    OrderSide.SELL -> {
                        binding.amountLabel.text = context.getString(R.string.view_order_label_quantity, base)
                        binding.amountInput.clearText()
                        binding.amountCurrency.text = base
                        binding.estimateLabel.text = context.getString(R.string.view_order_label_estimate_total)
                        binding.estimateCurrency.text = quote
                    }
                }

                // Only the watcher for the current side stays attached to the amount field.
                binding.amountInput.removeTextChangedListener(amountWatcher)
                // Both watchers are removed before one is added, so repeated resets never attach
                // the same watcher twice. Removing a listener that is not attached does nothing.
                // For example, SELL then BUY leaves only amountWatcher attached.
                binding.amountInput.removeTextChangedListener(secondaryAmountWatcher)
                when (side) {
                    OrderSide.BUY ->
                        binding.amountInput.addTextChangedListener(amountWatcher)
                    OrderSide.SELL ->
                        binding.amountInput.addTextChangedListener(secondaryAmountWatcher)
                }
            }
            is OrderFormAction.LabelInputAction.UpdateBalanceAction -> {
                // A balance update also clears the amount field, whatever side is active.
                binding.availableBalanceText.text = state.balance
                binding.amountInput.clearText()
            }
            else -> Logger.log("ignore=$state")
        }
    }

    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        // On BUY the amount field holds a quote total, so a crypto quantity is not written into
        // it.
        if (side == OrderSide.SELL) {
            binding.amountInput.setText(cryptoAmount.toPlainString())
        }
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking; the first access builds the Observable, and every
     * later call returns that same instance.
     */
    private val amountValue: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { binding.amountInput.userTextChanges() }
    private val triggerPriceValue: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { binding.triggerPriceInput.userTextChanges() }

    override fun amountChanges(): Observable<String> = amountValue
    override fun triggerPriceChanges(): Observable<String> = triggerPriceValue
}
