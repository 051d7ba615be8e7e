/*
 * Passes each error update from a child input of the order form to the owning OrderPresenter as
 * form state.
 */
package com.evrofen.android.app.feature.currency.order

import unnamed.Option

internal class ChildInputErrorConsumer(
    private val owner: OrderPresenter
) : Function1<Option<String>, Unit> {
  override fun invoke(p1: Option<String>) {
    // The option's value becomes the error emitted through SetErrorAction.
    val errorSymbol = p1.orNull()
    val errorAction = OrderFormAction.SetErrorAction(errorSymbol)
    // Every call emits an action, even when the error is the same as the last one.
    owner.emitState(errorAction)
  }
}
