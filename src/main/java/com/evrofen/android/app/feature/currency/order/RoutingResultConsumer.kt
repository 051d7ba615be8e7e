/*
 * Connects the routing choice made for an order to OrderPresenter's form state.
 */
package com.evrofen.android.app.feature.currency.order

import com.evrofen.android.app.model.order.RoutingInstruction

/**
 * Forwards each chosen routing instruction to the presenter as SetRoutingOptionAction state.
 */
internal class RoutingResultConsumer(
    private val owner: OrderPresenter
) : Function1<RoutingInstruction, Unit> {
  override fun invoke(routingOption: RoutingInstruction)  {
    val routingAction = OrderFormAction.SetRoutingOptionAction(routingOption)
    // Emits once per call whatever page is selected, with the instruction passed through as
    // received.
    owner.emitState(routingAction)
  }
}
