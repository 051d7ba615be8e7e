/*
 * Turns the order carried in the launching intent into a summary and runs the trade when the user
 * confirms. bind first emits a SummaryState with the formatted amount, price and total. It then
 * sends each orderClicks event to tradeManager.buy or sell, by the action. A Right result opens
 * the trade-complete screen and closes this one, while a Left result emits a DefaultState holding
 * the error text. The subscription is tied to renderDisposable through AutoDispose.
 */
package com.evrofen.android.app.feature.trade.preview

import android.content.Intent
import com.evrofen.android.client.model.TransactionAction
import com.uber.autodispose.AutoDispose
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.CurrencyFormatter
import unnamed.Either
import unnamed.BasePresenter
import unnamed.TradeManager
import unnamed.TradePreviewView
import io.reactivex.Single

class TradePreviewPresenter(
  navigator: ActivityNavigator,
  private val intent: Intent,
  private val tradeManager: TradeManager
) : BasePresenter<TradePreviewView, TradePreviewState>(
    TradePreviewState.DefaultState()
) {

  /**
   * Assigning the ActivityNavigator to an AppNavigator field only compiles if the first is a
   * subtype of the second; this field is what exposes showTradeComplete and close.
   */
  private val navigator: AppNavigator = navigator
  /**
   * Resolved on first access, in bind; throws if the intent has no "extra_key" entry.
   */
  private val extra by lazy {
    intent.getParcelableExtra<TradePreviewActivity.Extra>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=${TradePreviewActivity.Extra::class.java}")
  }
  /**
   * order and action both read the one lazily parsed extra, so the intent is read once.
   */
  val order by lazy { extra.order }
  private val action by lazy { extra.action }

  override fun bind(renderer: TradePreviewView) {
    super.bind(renderer)
    order.run {
      val textAmount = CurrencyFormatter.formatAmount(crypto, symbol)
      val textPrice = CurrencyFormatter.formatNumber(this.price, true)
      val textTotal = CurrencyFormatter.formatNumber(usd, true)
      // paymentMethod and fee keep their defaults from SummaryState.
      emitState(TradePreviewState.SummaryState(action, textAmount, textPrice, total = textTotal))
    }

    renderer.orderClicks
        .flatMapSingle {
          when(action) {
            TransactionAction.BUY -> tradeManager.buy(order)
            TransactionAction.SELL -> tradeManager.sell(order)
            else -> {
              Single.error(RuntimeException("Should never hit here!"))
            }
          }
        }
        .`as`(AutoDispose.autoDisposable(renderDisposable))
        .subscribe {
          when(it) {
            is Either.Right -> {
              // On success the trade-complete screen is shown first, then this screen closes.
              navigator.run {
                showTradeComplete(it.rightValue)
                close()
              }
            }
            is Either.Left -> emitState(
                TradePreviewState.DefaultState(error = it.leftValue.error)
            )
          }
        }
  }

  interface PresenterFactory {
    fun create(intent: Intent, navigator: ActivityNavigator): TradePreviewPresenter
  }
}
