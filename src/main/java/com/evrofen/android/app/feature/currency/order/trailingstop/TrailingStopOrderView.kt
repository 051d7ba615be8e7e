/*
 * A trailing-stop order form that inflates its layout into itself, hands a presenter lazily built
 * streams of the amount, trailing price and trailing-unit choice, and redraws itself from the
 * actions passed to render. InitializeAction sets labels and decimal limits from the base and
 * quote currencies. ResetLabelAction, used when the side changes, relabels the form, clears the
 * amount and switches which of two watchers is attached to the amount field. Properties initialize
 * in declaration order, so the binding must stay above the streams and watchers that read it.
 */
package com.evrofen.android.app.feature.currency.order.trailingstop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.ResetLabelAction
import com.evrofen.android.app.feature.currency.order.UpdateAmountAction
import com.evrofen.android.databinding.ViewOrderTrailingStopBinding
import unnamed.DecimalInputWatcher
import unnamed.OrderFormView
import unnamed.OrderSide
import io.reactivex.CompletableSource
import unnamed.TrailingAmountUnit
import unnamed.TrailingStopView
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency
import unnamed.logd
import java.math.BigDecimal
import java.util.Locale

class TrailingStopOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    OrderFormView,
    TrailingStopView {
    /**
     * Inflating with this as root attaches the layout's views as children of this LinearLayout, so
     * bind finds them here.
     */
    private val binding: ViewOrderTrailingStopBinding = ViewOrderTrailingStopBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_order_trailing_stop, this)
    )
    /**
     * requestScope hands out this view's AutoDispose scope, so subscriptions end when the view is
     * detached.
     */
    private val viewScope = ViewScopeProvider.from(this)

    override fun requestScope(): CompletableSource
        = viewScope.requestScope()

    /**
     * Each stream is built once, on first read; NONE mode does no locking, so the first read has
     * to come from a single thread.
     */
    override val amountChanges by lazy(LazyThreadSafetyMode.NONE) {
        binding.amountInput.userTextChanges()
    }

    override val trailingPriceChanges by lazy(LazyThreadSafetyMode.NONE) {
        binding.trailingPriceInput.userTextChanges()
    }

    override val trailingAmountUnitChanges by lazy(LazyThreadSafetyMode.NONE) {
        // A true selection maps to USD and false to PERCENT; hide() keeps subscribers from casting
        // back to the subject and pushing values into it.
        binding.trailingAmountUnit.selectionSubject
            .hide()
            .map {
                if (it) TrailingAmountUnit.USD
                else TrailingAmountUnit.PERCENT
            }
    }

    /**
     * Both watchers target amountInput, but only one is attached at a time: init attaches
     * amountWatcher, and ResetLabelAction switches between the two by side.
     */
    private val amountWatcher = DecimalInputWatcher(binding.amountInput, true)
    private val amountAltWatcher = DecimalInputWatcher(binding.amountInput, false)
    private val trailingPriceWatcher = DecimalInputWatcher(binding.trailingPriceInput, true)

    init {
        binding.trailingPriceInput.addTextChangedListener(trailingPriceWatcher)
        binding.amountInput.addTextChangedListener(amountWatcher)
    }


    override fun render(state: OrderFormAction) {
        val action = state
        when (action) {
            is OrderFormAction.InitializeAction -> {
                // Locale.ROOT makes the uppercasing independent of the device locale.
                val baseCurrency = action.base.uppercase(Locale.ROOT)
                val quoteCurrency = action.quote.uppercase(Locale.ROOT)
                // On a buy the amount is a total shown against the USD label; on a sell it is a
                // quantity in the base currency.
                if (action.side == OrderSide.BUY) {
                    binding.amountLabel.text = context.getString(R.string.view_order_label_buy_total)
                    binding.amountCurrency.text = context.getText(R.string.view_order_label_usd)
                } else {
                    binding.amountLabel.text =
                        context.getString(R.string.view_order_label_quantity, baseCurrency)
                    binding.amountCurrency.text = baseCurrency
                }
                binding.trailingAmountUnit.setQuote(quoteCurrency)

                binding.instructionText.text = context.getString(
                    R.string.view_order_trailing_stop_instruction, baseCurrency
                )
                // Both flags are taken from the quote currency, and only the watchers attached in
                // init are updated here.
                trailingPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quoteCurrency)
                amountWatcher.restrictToTwoDecimals = isDollarCurrency(quoteCurrency)
            }
            is UpdateAmountAction -> {
                binding.amountInput.setText(action.amount)
            }
            is ResetLabelAction -> {
                // Unlike InitializeAction, base and quote are used as given, not uppercased, and a
                // BUY shows action.quote rather than the USD label.
                val baseCurrency = action.base

                when (action.side) {
                    OrderSide.BUY -> {
                        binding.amountLabel.text =
                            context.getString(R.string.view_order_label_buy_total)
                        binding.amountInput.clearText()
                        binding.amountCurrency.text = action.quote
                    }
                    OrderSide.SELL -> {
                        binding.amountLabel.text =
                            context.getString(R.string.view_order_label_quantity, baseCurrency)
                        binding.amountInput.clearText()
                        binding.amountCurrency.text = baseCurrency
                    }
                }
                binding.instructionText.text =
                    context.getString(R.string.view_order_trailing_stop_instruction, baseCurrency)

                // Swap the amount watcher to match the order side.
                binding.amountInput.apply {
                    // Both are removed before one is added, so repeated resets never stack
                    // watchers; removing a listener that isn't attached does nothing.
                    removeTextChangedListener(amountWatcher)
                    removeTextChangedListener(amountAltWatcher)

                    when (action.side) {
                        OrderSide.BUY -> {
                            addTextChangedListener(amountWatcher)
                        }
                        OrderSide.SELL -> {
                            addTextChangedListener(amountAltWatcher)
                        }
                    }
                }
            }

            else -> logd("ignore=$action")
        }
    }

    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        // Only a SELL fills the field, because only then does it hold a base-currency quantity.
        // toPlainString avoids exponent notation, so 1E-8 becomes 0.00000001.
        if (side == OrderSide.SELL) {
            binding.amountInput.setText(cryptoAmount.toPlainString())
        }
    }

}
