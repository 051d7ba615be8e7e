/*
 * Feeds the order type picked for the form to OrderPresenter.
 */
package com.evrofen.android.app.feature.currency.order

import com.evrofen.android.app.model.order.OrderType

internal class OrderTypeResultConsumer(
    private val owner: OrderPresenter
) : Function1<OrderType, Unit> {
  /**
   * Each selected order type is emitted unchanged as OrderTypeAction state.
   */
  override fun invoke(orderType: OrderType) {
    val orderTypeAction = OrderFormAction.OrderTypeAction(orderType)
    // No check against the currently shown page is made, so every selection is emitted.
    owner.emitState(orderTypeAction)
  }
}
