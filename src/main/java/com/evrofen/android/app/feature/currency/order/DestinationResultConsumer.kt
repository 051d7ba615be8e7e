/*
 * Receives the destination instruction chosen for an order and hands it to OrderPresenter as form
 * state.
 */
package com.evrofen.android.app.feature.currency.order

import com.evrofen.android.app.model.order.DestinationInstruction

internal class DestinationResultConsumer(
    private val owner: OrderPresenter
) : Function1<DestinationInstruction, Unit> {
  /**
   * A destination instruction is emitted as SetOrderInstructionAction, not as a
   * destination-specific action.
   */
  override fun invoke(destinationInstruction: DestinationInstruction) {
    val destinationAction = OrderFormAction.SetOrderInstructionAction(destinationInstruction)
    // Emitted on every call with no check of the selected page, unlike the child-page consumers.
    owner.emitState(destinationAction)
  }
}
