/*
 * Carries the TWAP settings chosen for an order into OrderPresenter's form state.
 */
package com.evrofen.android.app.feature.currency.order

import unnamed.TwapParams

/**
 * Wraps the TWAP parameters in SetTwapInstructionAction and emits it through the presenter.
 */
internal class TwapResultConsumer(
    private val owner: OrderPresenter
) : Function1<TwapParams, Unit> {
  override fun invoke(twapInstruction: TwapParams) {
    val twapAction = OrderFormAction.SetTwapInstructionAction(twapInstruction)
    // Each call emits exactly one action, with no page check or filtering.
    owner.emitState(twapAction)
  }
}
