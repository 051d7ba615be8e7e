/*
 * A limit-order form with three decimal inputs (quantity in the base currency, total in the quote
 * currency, and limit price) plus a tappable destination field. Reactive streams expose user edits
 * and destination taps to whatever drives the form. That driver pushes OrderFormAction values back
 * through render, which fills the labels, balances and fields. The total and price watchers are
 * kept as fields so that render can switch their two-decimal mode once the quote currency is
 * known.
 */
package com.evrofen.android.app.feature.currency.order.limit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.databinding.ViewOrderLimitBinding
import java.math.BigDecimal
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.DecimalInputWatcher
import unnamed.LimitOrderFormView
import unnamed.Logger
import io.reactivex.Observable
import unnamed.OrderFormView
import unnamed.OrderSide
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency

class LimitOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), LimitOrderFormView, OrderFormView {

    /**
     * Inflates the layout with this LinearLayout as its parent and binds to the result, so the
     * child views exist before any other field initializer runs.
     */
    private val binding = ViewOrderLimitBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_order_limit, this))

    /**
     * The scope follows this view's attach state, and requestScope simply hands it on.
     */
    private val scope = ViewScopeProvider.from(this)

    /**
     * The quantity watcher is created inline in init and not kept, so only the total and price
     * watchers can have their settings changed later.
     */
    private val totalWatcher = DecimalInputWatcher(binding.totalEditText, false)

    private val limitPriceWatcher = DecimalInputWatcher(binding.limitPriceEditText, false)

    /**
     * Lazy with no locking, so it is built on first access, which is expected on the main thread.
     * Every call to totalChanges returns this same Observable.
     */
    private val totalText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.totalEditText.userTextChanges()
    }

    private val quantityText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.quantityEditText.userTextChanges()
    }

    private val limitPriceText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.limitPriceEditText.userTextChanges()
    }

    /**
     * A tap on either the label or the value counts as one destination click.
     */
    private val destinationClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        Observable.merge(
            RxView.clicks(binding.destinationLabelTextView).map(AnyToUnit),
            RxView.clicks(binding.destinationTextView).map(AnyToUnit),
        )
    }

    /**
     * RxBinding's textChanges emits the current text on subscribe, then each change.
     */
    private val destinationTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        RxTextView.textChanges(binding.destinationTextView)
            .map(CharSequenceToString)
    }

    /**
     * Init runs after the field initializers, so the binding and both stored watchers already
     * exist here.
     */
    init {
        binding.quantityEditText.addTextChangedListener(DecimalInputWatcher(binding.quantityEditText, false))
        binding.totalEditText.addTextChangedListener(totalWatcher)
        binding.limitPriceEditText.addTextChangedListener(limitPriceWatcher)
    }

    override fun requestScope() = scope.requestScope()

    override fun render(state: OrderFormAction) {
        when (val action = state as OrderFormAction) {
            is OrderFormAction.InitializeAction -> {
                // BUY shows the quote balance and any other side shows the base balance.
                if (action.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = action.quoteBalance
                } else {
                    binding.availableBalanceTextView.text = action.baseBalance
                }
                // Locale.ROOT keeps uppercasing independent of the device language.
                val base = action.base.uppercase(Locale.ROOT)
                val quote = action.quote.uppercase(Locale.ROOT)
                binding.quoteTextView.text = quote
                binding.totalQuoteTextView.text = quote
                binding.quantityLabelTextView.text = context.getString(R.string.view_order_label_quantity, base)
                binding.quantityCurrencyTextView.text = base
                // Only "$" characters are dropped, e.g. "$25.10" becomes "25.10".
                binding.limitPriceEditText.setText(action.price.replace("$", ""))
                // Both watchers take the same flag, which is derived from the uppercased quote.
                // The quantity watcher is unaffected.
                totalWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
                limitPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
            }
            is OrderFormAction.AvailableBalanceAction -> {
                if (action.side == OrderSide.BUY) {
                    binding.availableBalanceTextView.text = action.quote
                } else {
                    binding.availableBalanceTextView.text = action.base
                }
            }
            is OrderFormAction.SetOrderInstructionAction ->
                binding.destinationTextView.text = action.destination.destination.name.lowercase().capitalize()
            is OrderFormAction.LimitInputAction.UpdateUsdAction ->
                binding.totalEditText.setTextProgrammatically(action.amount)
            is OrderFormAction.LimitInputAction.UpdateCryptoAction ->
                binding.quantityEditText.setTextProgrammatically(action.amount)
            is OrderFormAction.LimitInputAction.ResetAction -> {
                // Restores the balance and price and empties both amount inputs, ready for a fresh
                // order.
                binding.availableBalanceTextView.text = action.balance
                binding.quantityEditText.clearText()
                binding.totalEditText.clearText()
                binding.limitPriceEditText.setText(action.price)
            }
            is OrderFormAction.LimitInputAction.SetCryptoErrorAction -> binding.quantityEditText.setError(action.error)
            is OrderFormAction.LimitInputAction.SetUsdErrorAction -> binding.totalEditText.setError(action.error)
            else -> Logger.log("ignore=$action")
        }
    }

    /**
     * The side is ignored here, and the value always goes to the quantity field. toPlainString
     * avoids exponent notation, e.g. 1E+3 is written as "1000".
     */
    override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
        binding.quantityEditText.setText(cryptoAmount.toPlainString())
    }

    override fun quantityChanges(): Observable<String> = quantityText

    override fun totalChanges(): Observable<String> = totalText

    override fun limitPriceChanges(): Observable<String> = limitPriceText

    override fun destinationClicks(): Observable<Unit> = destinationClicks

    override fun destinationTextChanges(): Observable<String> = destinationTextChanges
}
