/*
 * A market-order form with a single amount field whose meaning flips with the side: a
 * quote-currency total when buying, a base quantity when selling. Next to it sits a read-only
 * estimate of the other amount. render applies OrderFormAction values to labels, balances and
 * fields. switchWatcher keeps exactly one of two DecimalInputWatcher instances on the amount field
 * to match the side. Edits leave through amountChanges.
 */
package com.evrofen.android.app.feature.currency.order.market

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderMarketBinding
import java.math.BigDecimal
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import unnamed.DecimalInputWatcher
import unnamed.Logger
import unnamed.MarketOrderFormView
import io.reactivex.Observable
import unnamed.OrderFormView
import unnamed.OrderSide
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency

class MarketOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), MarketOrderFormView, OrderFormView {

    private val binding = ViewOrderMarketBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_order_market, this))

    private val scope = ViewScopeProvider.from(this)

    /**
     * Lazy with no locking, and built on first access. amountChanges returns this same instance
     * every time.
     */
    private val amountText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) { binding.amountEditText.userTextChanges() }

    /**
     * The sell watcher is not attached here; it goes on only when switchWatcher selects SELL. Its
     * two-decimal flag is never changed in this view.
     */
    private val sellWatcher = DecimalInputWatcher(binding.amountEditText, false)

    /**
     * The buy watcher is attached at construction, so the field is guarded even before any
     * InitializeAction arrives.
     */
    private val buyWatcher = DecimalInputWatcher(binding.amountEditText, false).also {
        binding.amountEditText.addTextChangedListener(it)
    }

    override fun requestScope() = scope.requestScope()

    override fun render(state: OrderFormAction) {
        when (val action = state as OrderFormAction) {
            is OrderFormAction.InitializeAction -> {
                if (action.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = action.quoteBalance
                } else {
                    binding.availableBalanceTextView.text = action.baseBalance
                }
                val base = action.base.uppercase(Locale.ROOT)
                val quote = action.quote.uppercase(Locale.ROOT)
                // When buying, the user types the total and sees an estimated quantity. When
                // selling, the user types the base quantity and sees an estimated total.
                when (action.side) {
                    OrderSide.BUY -> {
                        binding.estimateLabelTextView.text = context.getString(R.string.view_order_label_estimate_quantity)
                        binding.amountLabelTextView.text = context.getString(R.string.view_order_label_buy_total)
                    }
                    OrderSide.SELL -> {
                        binding.amountLabelTextView.text = context.getString(R.string.view_order_label_quantity, base)
                        binding.estimateLabelTextView.text = context.getString(R.string.view_order_label_estimate_total)
                    }
                }
                // Only the buy watcher gets the dollar restriction, because only in BUY does the
                // field hold a quote-currency total.
                buyWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
                // Moves the field onto the watcher for this side; before this, only the buy
                // watcher is attached.
                switchWatcher(action.side)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                if (action.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = action.quote
                } else {
                    binding.availableBalanceTextView.text = action.base
                }
            }
            is OrderFormAction.SideChangeAction.UpdateAmountAction -> binding.amountEditText.setText(action.amount)
            is OrderFormAction.SideChangeAction.UpdateEstimateAction -> binding.estimateTextView.text = action.amount
            is OrderFormAction.SideChangeAction.UpdateBalanceAction -> {
                // Shows the new balance and empties the amount input.
                binding.availableBalanceTextView.text = action.balance
                binding.amountEditText.clearText()
            }
            is OrderFormAction.SideChangeAction.ResetLabelAction -> {
                // The base is used as given, while the quote is uppercased.
                val base = action.base
                val quote = action.quote.uppercase(Locale.ROOT)
                // Unlike InitializeAction, this branch also sets both currency labels and clears
                // the amount, since the field's meaning has just flipped.
                when (action.side) {
                    OrderSide.BUY -> {
                        binding.amountLabelTextView.text = context.getString(R.string.view_order_label_buy_total)
                        binding.amountEditText.clearText()
                        binding.amountCurrencyTextView.text = quote
                        binding.estimateLabelTextView.text = context.getString(R.string.view_order_label_estimate_quantity)
                        binding.estimateCurrencyTextView.text = base
                    }
                    OrderSide.SELL -> {
                        binding.amountLabelTextView.text = context.getString(R.string.view_order_label_quantity, base)
                        binding.amountEditText.clearText()
                        binding.amountCurrencyTextView.text = base
                        binding.estimateLabelTextView.text = context.getString(R.string.view_order_label_estimate_total)
                        binding.estimateCurrencyTextView.text = quote
                    }
                }
                switchWatcher(action.side)
            }
            else -> Logger.log("ignore=$action")
        }
    }

    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        // Only SELL accepts the value, because in BUY the field holds a quote total and a crypto
        // quantity would not fit there.
        if (side == OrderSide.SELL) {
            binding.amountEditText.setText(cryptoAmount.toPlainString())
        }
    }

    override fun amountChanges(): Observable<String> = amountText

    // Only the watcher matching the order side stays attached to the amount field.
    private fun switchWatcher(side: OrderSide) {
        // Both watchers are removed first, so neither is ever attached twice. Removing a listener
        // that is not attached does nothing.
        binding.amountEditText.removeTextChangedListener(buyWatcher)
        binding.amountEditText.removeTextChangedListener(sellWatcher)
        when (side) {
            OrderSide.BUY -> binding.amountEditText.addTextChangedListener(buyWatcher)
            OrderSide.SELL -> binding.amountEditText.addTextChangedListener(sellWatcher)
        }
    }
}
