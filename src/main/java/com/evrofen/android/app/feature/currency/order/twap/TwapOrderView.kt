/*
 * A TWAP order form that inflates its layout into itself and gives a presenter streams of the
 * total, quantity and limit-price text, clicks on the option row, and the option summary text.
 * render applies presenter actions to the form. It shows the balance for the side and fills
 * currency labels. It also writes computed totals or quantities into the inputs, resets them,
 * shows field errors and builds the option summary from a TWAP instruction. Watchers go on the
 * three inputs in init, after the binding is created, and only the total and limit-price watchers
 * are reconfigured later.
 */
package com.evrofen.android.app.feature.currency.order.twap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderTwapBinding
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.DecimalInputWatcher
import unnamed.OrderFormView
import unnamed.OrderSide
import io.reactivex.CompletableSource
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.TwapView
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency
import unnamed.logd
import java.math.BigDecimal
import java.util.Locale

class TwapOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    TwapView,
    OrderFormView {
    private val binding: ViewOrderTwapBinding = ViewOrderTwapBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.view_order_twap, this)
    )
    private val viewScope = ViewScopeProvider.from(this)

    override fun requestScope(): CompletableSource
        = viewScope.requestScope()

    override val totalChanges by lazy(LazyThreadSafetyMode.NONE) {
        binding.totalInput.userTextChanges()
    }
    override val quantityChanges by lazy(LazyThreadSafetyMode.NONE) {
        binding.quantityInput.userTextChanges()
    }
    override val limitPriceChanges by lazy(LazyThreadSafetyMode.NONE) {
        binding.limitPriceInput.userTextChanges()
    }
    /**
     * AnyToUnit maps each click event to Unit, so subscribers learn only that a click happened.
     */
    override val optionClicks by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.optionLayout).map(AnyToUnit)
    }
    /**
     * This is public but not an interface override. It emits optionText's text as a String,
     * including the current text on subscription, so it reflects the summaries written by
     * SetTwapInstructionAction.
     */
    val optionTextChanges by lazy(LazyThreadSafetyMode.NONE) {
        RxTextView.textChanges(binding.optionText).map { it.toString() }
    }

    private val totalWatcher = DecimalInputWatcher(binding.totalInput, false)
    private val limitPriceWatcher = DecimalInputWatcher(binding.limitPriceInput, false)

    init {
        // The quantity watcher is kept only as a local, so its settings can't be changed after
        // init, unlike the total and limit-price watchers.
        val quantityWatcher = DecimalInputWatcher(binding.quantityInput, false)
        binding.quantityInput.addTextChangedListener(quantityWatcher)

        binding.totalInput.addTextChangedListener(totalWatcher)
        binding.limitPriceInput.addTextChangedListener(limitPriceWatcher)
    }


    override fun render(state: OrderFormAction) {
        val action = state
        when (action) {
            is OrderFormAction.InitializeAction -> {
                // A buy spends the quote currency, so its balance is shown; a sell shows the base
                // balance.
                if (action.side == OrderSide.BUY) {
                    binding.availableBalanceText.text = action.quoteBalance
                } else {
                    binding.availableBalanceText.text = action.baseBalance
                }

                val baseCurrency = action.base.uppercase(Locale.ROOT)
                val quoteCurrency = action.quote.uppercase(Locale.ROOT)

                binding.quoteText.text = quoteCurrency
                binding.totalQuote.text = quoteCurrency
                binding.quantityLabel.text =
                    context.getString(R.string.view_order_label_quantity, baseCurrency)
                binding.quantityCurrency.text = baseCurrency
                // Only dollar signs are stripped, so "$30000.5" becomes "30000.5" and any other
                // characters stay.
                binding.limitPriceInput.setText(action.price.replace("$", ""))

                totalWatcher.restrictToTwoDecimals = isDollarCurrency(quoteCurrency)
                limitPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quoteCurrency)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                if (action.side == OrderSide.BUY) {
                    binding.availableBalanceText.text = action.quote
                } else {
                    binding.availableBalanceText.text = action.base
                }
            }
            is OrderFormAction.SubmitInputAction.UpdateUsdAction -> {
                // The total and quantity inputs are written with setTextProgrammatically, while
                // the limit price uses setText.
                binding.totalInput.setTextProgrammatically(action.amount)
            }
            is OrderFormAction.SubmitInputAction.UpdateCryptoAction -> {
                binding.quantityInput.setTextProgrammatically(action.amount)
            }
            is OrderFormAction.SubmitInputAction.ResetAction -> {
                // Reset empties both amount fields. It sets the limit price as given, without the
                // dollar-sign stripping done at initialization.
                binding.availableBalanceText.text = action.balance
                binding.quantityInput.clearText()
                binding.totalInput.clearText()
                binding.limitPriceInput.setText(action.price)
            }
            is OrderFormAction.SetTwapInstructionAction -> {
                val instruction = action.instruction

                // The summary joins the parts found. customTime plus interval plus a policy titled
                // P gives "Custom Time & Interval, P". Interval alone gives "Interval", and P
                // alone gives "P". With none of them the text is empty.
                val strategy =
                    if (instruction.customTime != null) "Custom Time" else ""
                val interval =
                    if (instruction.interval != null) {
                        if (instruction.customTime != null) " & Interval"
                        else "Interval"
                    } else ""
                val policy =
                    instruction.policy?.run {
                        if (strategy.isNotEmpty() || interval.isNotEmpty())
                            ", ".plus(context.getString(titleRes))
                        else
                            context.getString(titleRes)
                    } ?: ""
                binding.optionText.text = "$strategy$interval$policy"
            }
            is OrderFormAction.SubmitInputAction.SetCryptoErrorAction -> {
                // Crypto errors go to the quantity field and USD errors to the total field.
                binding.quantityInput.setError(action.error)
            }
            is OrderFormAction.SubmitInputAction.SetUsdErrorAction -> {
                binding.totalInput.setError(action.error)
            }
            else -> logd("ignore=$action")
        }
    }

    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        // Unlike the trailing-stop form, this fills the quantity for either side and ignores side.
        binding.quantityInput.setText(cryptoAmount.toPlainString())
    }

}
