package com.evrofen.android.app.feature.currency.order

import unnamed.OrderSide

/**
 * Limit-input action carrying an order side plus base and quote strings.
 */
data class ResetLabelAction(
  val side: OrderSide,
  val base: String,
  val quote: String
) : OrderFormAction.LimitInputAction()
