/*
 * Limit-input action carrying a new amount as raw text.
 */
package com.evrofen.android.app.feature.currency.order

data class UpdateAmountAction(
  val amount: String
) : OrderFormAction.LimitInputAction()
