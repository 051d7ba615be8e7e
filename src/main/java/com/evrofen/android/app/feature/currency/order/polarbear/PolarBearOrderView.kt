/*
 * Presents an order form whose quantity, total and limit-price fields feed string Observables out
 * to callers, while render and setCryptoAmount push OrderFormAction state back into those fields
 * and the balance and currency labels. Rendering InitializeAction sets the currency labels and
 * tells the total and limit-price watchers whether to cap input at two decimals, so those caps
 * follow that first render. requestScope lets subscribers end their subscriptions when this view
 * detaches.
 */
package com.evrofen.android.app.feature.currency.order.polarbear

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evrofen.android.R
import com.evrofen.android.app.feature.currency.order.OrderFormAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.AvailableBalanceAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.InitializeAction
import com.evrofen.android.app.feature.currency.order.OrderFormAction.PolarBearAction
import com.evrofen.android.databinding.ViewOrderPolarBearBinding
import java.math.BigDecimal
import unnamed.DecimalInputWatcher
import unnamed.Logger
import io.reactivex.Observable
import unnamed.OrderFormView
import unnamed.OrderSide
import io.reactivex.CompletableSource
import unnamed.ScopedView
import com.uber.autodispose.android.ViewScopeProvider
import unnamed.isDollarCurrency

/**
 * Layout "view_order_polar_bear" for the polar bear order flow.
 */
class PolarBearOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ScopedView, OrderFormView {

  /**
   * Inflating with this as root attaches the layout under this LinearLayout and returns this view,
   * so bind resolves the child views from it.
   */
  private val binding = ViewOrderPolarBearBinding
      .bind(LayoutInflater.from(context).inflate(R.layout.view_order_polar_bear, this))

  /**
   * The Completable from requestScope completes when this view is detached from its window.
   */
  private val scope = ViewScopeProvider.from(this)

  /**
   * Kept as a field, unlike the quantity watcher, so render can switch its two-decimal restriction
   * once the quote currency is known.
   */
  private val totalWatcher: DecimalInputWatcher

  private val limitPriceWatcher: DecimalInputWatcher

  /**
   * Initializers run in declaration order, so this block runs before the lazy delegates below
   * exist and must not read those Observables.
   */
  init {
    binding.quantityEditText.addTextChangedListener(DecimalInputWatcher(binding.quantityEditText, false))
    totalWatcher = DecimalInputWatcher(binding.totalEditText, false)
    binding.totalEditText.addTextChangedListener(totalWatcher)
    limitPriceWatcher = DecimalInputWatcher(binding.limitPriceEditText, false)
    binding.limitPriceEditText.addTextChangedListener(limitPriceWatcher)
  }

  // region Rx Observables

  private val totalChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    // Built once on first access; LazyThreadSafetyMode.NONE does no locking, so that first access
    // must come from a single thread such as the UI thread.
    binding.totalEditText.userTextChanges()
  }

  private val quantityChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    binding.quantityEditText.userTextChanges()
  }

  private val limitPriceChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
    binding.limitPriceEditText.userTextChanges()
  }

  // endregion

  override fun render(state: OrderFormAction) {
    when (state) {
      is InitializeAction -> {

        binding.availableBalanceTextView.text = if (state.side == OrderSide.BUY) {
          state.quoteBalance
        } else {
          state.baseBalance
        }

        // With base "btc" and quote "usd", the labels read "BTC" and "USD".
        val base = state.base.uppercase()
        val quote = state.quote.uppercase()
        binding.quoteTextView.text = quote
        binding.totalQuoteTextView.text = quote
        binding.quantityLabelTextView.text = context.getString(R.string.view_order_label_quantity, base)
        binding.quantityCurrencyTextView.text = base

        // Every dollar sign is stripped, so "$42.50" is entered as "42.50".
        binding.limitPriceEditText.setText(state.price.replace("$", ""))

        // restrict to cents the USD amount
        totalWatcher.restrictToTwoDecimals = isDollarCurrency(quote)

        // restrict to cents the limit price
        limitPriceWatcher.restrictToTwoDecimals = isDollarCurrency(quote)
      }
      is AvailableBalanceAction -> {

        // show correct available balance
        if (state.side == OrderSide.BUY) {
          binding.availableBalanceTextView.text = state.quote
        } else {
          binding.availableBalanceTextView.text = state.base
        }
      }
      is PolarBearAction.UpdateUsdAction -> {
        binding.totalEditText.setTextProgrammatically(state.amount)
      }
      is PolarBearAction.UpdateCryptoAction -> {
        binding.quantityEditText.setTextProgrammatically(state.amount)
      }
      is PolarBearAction.ResetAction -> {
        binding.availableBalanceTextView.text = state.balance
        binding.quantityEditText.clearText()
        binding.totalEditText.clearText()
        binding.limitPriceEditText.setText(state.price)
      }
      is PolarBearAction.SetCryptoErrorAction -> {
        binding.quantityEditText.setError(state.error)
      }
      is PolarBearAction.SetUsdErrorAction -> {
        binding.totalEditText.setError(state.error)
      }
      else -> Logger.log("ignore=$state")
    }
  }

  override fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide) {
    // toPlainString avoids exponent notation, so BigDecimal("1E-8") is written as "0.00000001".
    binding.quantityEditText.setText(cryptoAmount.toPlainString())
  }

  /**
   * Each call returns the same lazily built Observable instance.
   */
  override fun quantityChanges(): Observable<String> = quantityChanges

  override fun totalChanges(): Observable<String> = totalChanges

  override fun limitPriceChanges(): Observable<String> = limitPriceChanges

  override fun requestScope(): CompletableSource {
    return scope.requestScope()
  }
}
