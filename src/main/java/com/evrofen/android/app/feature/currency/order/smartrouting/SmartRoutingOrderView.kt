/*
 * Presents a smart-routing order form: quantity, total and limit-price fields feed string
 * Observables out to callers, and clicks on the destination label or text plus changes to the
 * destination text are exposed as further streams. State comes back through render and
 * setCryptoAmount, which write the fields, balance, currency labels and the destination name.
 * Rendering InitializeAction sets the currency labels and decides whether the total and
 * limit-price watchers cap input at two decimals. requestScope lets subscribers end their
 * subscriptions when this view detaches.
 */
package com.evrofen.android.app.feature.currency.order.smartrouting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.AvailableBalanceAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.InitializeAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.SetOrderInstructionAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.SmartRoutingAction
import com.evrofen.android.databinding.ViewOrderSmartRoutingBinding
import java.math.BigDecimal
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.DecimalInputWatcher
import unnamed.Logger
import io.reactivex.Observable
import unnamed.OrderSide
import io.reactivex.CompletableSource
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.ScopedView
import unnamed.SmartRoutingView
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency

/**
 * Layout "view_order_smart_routing" for the smart routing order flow.
 */
class SmartRoutingOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScopedView, SmartRoutingView {

  /**
   * Inflating with this as root attaches the layout under this LinearLayout and returns this view,
   * so bind finds the child views under it.
   */
  private val binding = ViewOrderSmartRoutingBinding
      .bind(LayoutInflater.from(context).inflate(R.layout.view_order_smart_routing, this))

  /**
   * AutoDispose provider whose requestScope Completable completes when the view is detached.
   */
  private val scope = ViewScopeProvider.from(this)

  /**
   * Kept as a field so render can change its two-decimal restriction after the quote currency is
   * known; the quantity watcher needs no later change.
   */
  private val totalWatcher: DecimalInputWatcher

  private val limitPriceWatcher: DecimalInputWatcher

  /**
   * Runs before the lazy delegates declared below are initialized, so nothing here may read those
   * Observables.
   */
  init {
    binding.quantityInput.addTextChangedListener(DecimalInputWatcher(binding.quantityInput, false))
    totalWatcher = DecimalInputWatcher(binding.totalInput, false)
    binding.totalInput.addTextChangedListener(totalWatcher)

    limitPriceWatcher = DecimalInputWatcher(binding.limitPriceInput, false)
    binding.limitPriceInput.addTextChangedListener(limitPriceWatcher)
  }

  // region Rx Observables

  private val totalChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    // Built once on first access; LazyThreadSafetyMode.NONE skips locking, so first access has to
    // come from one thread, normally the UI thread.
    binding.totalInput.userTextChanges()
  }

  private val quantityChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    binding.quantityInput.userTextChanges()
  }

  private val limitPriceChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    binding.limitPriceInput.userTextChanges()
  }

  private val destinationClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
    // Taps on either the label or the text both count as one destination click; AnyToUnit maps
    // each click event to Unit.
    Observable
        .merge(
            RxView.clicks(binding.destinationLabel).map(AnyToUnit),
            RxView.clicks(binding.destinationText).map(AnyToUnit)
        )
  }

  private val destinationTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    // RxTextView.textChanges emits the current text on subscribe and also emits when render writes
    // a new destination name, not only on user edits.
    RxTextView.textChanges(binding.destinationText).map { it.toString() }
  }

  // endregion

  override fun render(state: OrderFormAction) {
    when (state) {
      is InitializeAction -> {

        binding.availableBalanceText.text = if (state.side == OrderSide.BUY) {
          state.quoteBalance
        } else {
          state.baseBalance
        }

        // With base "eth" and quote "usd", the labels read "ETH" and "USD".
        val base = state.base.uppercase()
        val quote = state.quote.uppercase()
        binding.quoteText.text = quote
        binding.totalQuote.text = quote
        binding.quantityLabel.text = context.getString(R.string.view_order_label_quantity, base)
        binding.quantityCurrency.text = base

        // Every dollar sign is removed first, so "$1,200.00" becomes "1,200.00".
        binding.limitPriceInput.setText(state.price.replace("$", ""))

        // restrict to cents the USD amount
        totalWatcher.restrictToTwoDecimals = isDollarCurrency(quote)

        // restrict to cents the limit price
        limitPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
      }
      is AvailableBalanceAction -> {

        // show correct available balance
        if (state.side == OrderSide.BUY) {
          binding.availableBalanceText.text = state.quote
        } else {
          binding.availableBalanceText.text = state.base
        }
      }
      is SetOrderInstructionAction -> {
        // The enum name is lowercased before capitalize, so SMART is shown as "Smart".
        binding.destinationText.text = state.destination.destination.name.lowercase().capitalize()
      }
      is SmartRoutingAction.UpdateUsdAction -> {
        binding.totalInput.setTextProgrammatically(state.amount)
      }
      is SmartRoutingAction.UpdateCryptoAction -> {
        binding.quantityInput.setTextProgrammatically(state.amount)
      }
      is SmartRoutingAction.ResetAction -> {
        binding.availableBalanceText.text = state.balance
        binding.quantityInput.clearText()
        binding.totalInput.clearText()
        binding.limitPriceInput.setText(state.price)
      }
      is SmartRoutingAction.SetCryptoErrorAction -> {
        binding.quantityInput.setError(state.error)
      }
      is SmartRoutingAction.SetUsdErrorAction -> {
        binding.totalInput.setError(state.error)
      }
      else -> Logger.log("ignore=$state")
    }
  }

  override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
    // toPlainString keeps the value out of exponent notation, e.g. BigDecimal("2.5E-7") is written
    // as "0.00000025".
    binding.quantityInput.setText(cryptoAmount.toPlainString())
  }

  override fun quantityChanges(): Observable<String> = quantityChanges

  override fun totalChanges(): Observable<String> = totalChanges

  override fun limitPriceChanges(): Observable<String> = limitPriceChanges

  /**
   * Each call returns the same merged Observable instance built on first access.
   */
  override fun destinationClicks(): Observable<Unit> = destinationClicks

  override fun destinationTextChanges(): Observable<String> = destinationTextChanges

  /**
   * Delegates to the view scope provider so callers can tie subscriptions to this view's
   * attachment.
   */
  override fun requestScope(): CompletableSource {
    return scope.requestScope()
  }
}
