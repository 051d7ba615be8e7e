/*
 * Passes a chosen order side to the order view to apply.
 */
package com.evrofen.android.app.feature.currency.order

import unnamed.OrderSide

internal class SideSelectionHandler(
    private val view: OrderView
) : Function1<OrderSide, Unit> {
  override fun invoke(p1: OrderSide) {
    val flags = OrderView.defaultFlags
    view.applySide(p1)
  }
}
