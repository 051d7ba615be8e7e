/*
 * An order-entry form view that inflates its own layout, publishes user edits and label clicks as
 * Rx streams, and redraws itself from OrderFormAction values passed to render. A caller reads the
 * stream properties, binds its subscriptions to requestScope, and pushes state back through render
 * or setCryptoAmount. The total and limit price watchers are shared between init, which attaches
 * them, and render, which switches their two-decimal mode once the quote currency is known.
 */
package com.evrofen.android.app.feature.currency.order.hare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderHareBinding
import java.math.BigDecimal
import java.util.Locale
import io.reactivex.Observable
import unnamed.DecimalInputWatcher
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.Logger
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.OrderFormView
import unnamed.HareOrderContract
import unnamed.OrderSide
import unnamed.RoutingLabels
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.isDollarCurrency
import io.reactivex.CompletableSource

class HareOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HareOrderContract, OrderFormView {
    /**
     * Inflating with this as the parent attaches the layout's views to this LinearLayout, and bind
     * resolves the typed fields from the returned view.
     */
    private val binding: ViewOrderHareBinding = ViewOrderHareBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_order_hare, this)
    )
    /**
     * AutoDispose scope tied to this view's attach state, returned through requestScope.
     */
    private val scope = ViewScopeProvider.from(this)
    /**
     * Kept as fields, unlike the quantity watcher, because render later changes
     * restrictToTwoDecimals on them.
     */
    private val totalWatcher = DecimalInputWatcher(binding.totalEditText, false)
    private val limitPriceWatcher = DecimalInputWatcher(binding.limitPriceEditText, false)

    override fun requestScope(): CompletableSource = scope.requestScope()

    /**
     * Lazy with no locking: the stream is built on first read and the same instance is returned
     * afterward, which assumes reads happen on one thread.
     */
    override val quantityText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.quantityEditText.userTextChanges()
    }

    override val totalText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.totalEditText.userTextChanges()
    }

    override val limitPriceText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.limitPriceEditText.userTextChanges()
    }

    /**
     * A click on either the label or the value emits one Unit, so both open the same destination
     * picker flow.
     */
    override val destinationClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            RxView.clicks(binding.destinationLabelTextView).map(AnyToUnit),
            RxView.clicks(binding.destinationTextView).map(AnyToUnit)
        )
    }

    override val destinationTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        RxTextView.textChanges(binding.destinationTextView).map(TextToStringMapper)
    }

    override val routingClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            RxView.clicks(binding.routingLabelTextView).map(AnyToUnit),
            RxView.clicks(binding.routingTextView).map(AnyToUnit)
        )
    }

    override val routingTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        RxTextView.textChanges(binding.routingTextView).map(TextToStringMapperAlt)
    }

    /**
     * Properties initialize in declaration order before this block runs, so binding and both
     * watcher fields already exist here.
     */
    init {
        binding.quantityEditText.addTextChangedListener(DecimalInputWatcher(binding.quantityEditText, false))
        binding.totalEditText.addTextChangedListener(totalWatcher)
        binding.limitPriceEditText.addTextChangedListener(limitPriceWatcher)
    }

    override fun render(state: OrderFormAction) {
        when (state) {
            is OrderFormAction.InitializeAction -> {
                // Buy shows the quote balance and sell shows the base balance.
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = state.quoteBalance
                } else {
                    binding.availableBalanceTextView.text = state.baseBalance
                }

                // Locale.ROOT keeps the uppercasing the same on every device locale.
                val base = state.base.toUpperCase(Locale.ROOT)
                val quote = state.quote.toUpperCase(Locale.ROOT)

                binding.quantityLabelTextView.text = context.getString(R.string.view_order_label_quantity, base)
                binding.quantityCurrencyTextView.text = base
                binding.quoteTextView.text = quote
                binding.totalQuoteTextView.text = quote
                // Every "$" is removed, so a price of "$42.10" is written as "42.10".
                binding.limitPriceEditText.setText(state.price.replace("$", ""))
                // The flag is assigned on every initialize, so a non-dollar quote after a dollar
                // one turns the restriction back off.
                totalWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
                limitPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                if (state.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = state.quote
                } else {
                    binding.availableBalanceTextView.text = state.base
                }
            }
            is OrderFormAction.SetOrderInstructionAction -> {
                // Only the first letter stays upper case, so a name like MARKET is shown as
                // "Market".
                binding.destinationTextView.text = state.destination.destination.name.toLowerCase(Locale.ROOT).capitalize()
            }
            is OrderFormAction.SetRoutingOptionAction -> {
                // getText keeps any styling in the string resource that labelRes picks for the
                // optimizer.
                binding.routingTextView.text = context.getText(RoutingLabels.labelRes(state.routing.optimizer))
            }
            is OrderFormAction.UsdInputAction.UpdateUsdAction -> {
                binding.totalEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.UsdInputAction.UpdateCryptoAction -> {
                binding.quantityEditText.setTextProgrammatically(state.amount)
            }
            is OrderFormAction.UsdInputAction.ResetAction -> {
                // Resets the balance and price, and empties both amount fields.
                binding.availableBalanceTextView.text = state.balance
                binding.quantityEditText.clearText()
                binding.totalEditText.clearText()
                binding.limitPriceEditText.setText(state.price)
            }
            is OrderFormAction.UsdInputAction.SetCryptoErrorAction -> {
                binding.quantityEditText.error = state.error
            }
            is OrderFormAction.UsdInputAction.SetUsdErrorAction -> {
                binding.totalEditText.error = state.error
            }
            else -> {
                // Any other action is only logged, so new action types draw nothing until a branch
                // is added here.
                Logger.log("ignore=$state")
            }
        }
    }

    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        // toPlainString avoids exponent form, so 1E-8 is written as "0.00000001".
        binding.quantityEditText.setText(cryptoAmount.toPlainString())
    }
}
