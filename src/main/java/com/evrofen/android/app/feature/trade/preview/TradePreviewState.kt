/*
 * Two view states that the presenter emits and the activity renders: DefaultState carries optional
 * error and message texts, and SummaryState carries the preformatted order figures.
 */
package com.evrofen.android.app.feature.trade.preview

import com.evrofen.android.client.model.TransactionAction

sealed class TradePreviewState {

  data class DefaultState(
    val error: String? = null,
    val message: String? = null
  ) : TradePreviewState() {

    override fun toString() =
      "Default(error=$error, message=$message)"
  }

  data class SummaryState(
    val action: TransactionAction,
    val quantity: String,
    val price: String,
    val paymentMethod: String = "USD Balance",
    val fee: String = "\$0.00",
    val total: String
  ) : TradePreviewState() {

    override fun toString() =
      "Summary(action=$action, quantity=$quantity, price=$price, paymentMethod=$paymentMethod, fee=$fee, total=$total)"
  }
}
