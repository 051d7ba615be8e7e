/*
 * Shows a buy or sell order summary and lets the user confirm it. onCreate builds a presenter from
 * the launching intent and binds this activity to it. The presenter pushes states into render, and
 * taps on the action button flow back to it through orderClicks.
 */
package com.evrofen.android.app.feature.trade.preview

import android.os.Bundle
import android.os.Parcelable
import com.evrofen.android.R
import com.evrofen.android.app.model.order.BasicTradeOrder
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.databinding.ActivityTradePreviewBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import io.reactivex.Observable
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.TradePreviewView
import unnamed.ViewBindingDelegate
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class TradePreviewActivity : Hilt_TradePreviewActivity(), TradePreviewView {

  @Inject lateinit var factory: TradePreviewPresenter.PresenterFactory

  val binding: ActivityTradePreviewBinding by ViewBindingDelegate(ActivityTradePreviewBinding::class.java, this)

  override val orderClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
    // Each tap becomes a Unit event, and throttleFirst passes the first tap and drops any more
    // within the next 500 ms, so a quick double tap yields one event; the lazy holder builds the
    // stream once, so every read returns the same one.
    RxView.clicks(binding.actionButton).map(AnyToUnit).throttleFirst(500, TimeUnit.MILLISECONDS)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Hilt injects factory inside super.onCreate, so this must come after it; bind also
    // subscribes to orderClicks.
    factory.create(intent, notifier).bind(this)
  }

  override fun render(state: TradePreviewState) {
    when(state) {
      is TradePreviewState.DefaultState -> state.run {
        // A DefaultState with both fields set shows two toasts, error first; null fields show
        // nothing.
        error?.also { showInfoToast(it) }
        message?.also { showInfoToast(it) }
      }
      is TradePreviewState.SummaryState -> state.run {
        // Any action other than BUY, not just SELL, gets the sell label.
        val textLabel = when(action) {
          TransactionAction.BUY -> R.string.activity_trade_preview_label_buy
          else -> R.string.activity_trade_preview_label_sell
        }
        binding.amountLabelTextView.text = getString(textLabel)
        binding.amountTextView.text = quantity
        binding.cryptoPriceSummaryLineView.set("Price", price)
        binding.feeSummaryLineView.set("Fee", fee)
        binding.totalSummaryLineView.set("Total", total)
        // Uses the action's string form, so an action printing as "BUY" gives "BUY NOW".
        binding.actionButton.text = "$action NOW"
      }
    }
  }

  /**
   * Intent payload the presenter reads under "extra_key"; Parcelize generates the Parcelable code
   * that lets it travel in the intent.
   */
  @Parcelize
  data class Extra(val action: TransactionAction, val order: BasicTradeOrder) : Parcelable
}
