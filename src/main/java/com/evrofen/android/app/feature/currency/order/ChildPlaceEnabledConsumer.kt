/*
 * Relays a child page's place-order enabled flag to OrderPresenter as
 * EnablePlaceOrderButtonAction.
 */
package com.evrofen.android.app.feature.currency.order

import unnamed.ViewIndex

internal class ChildPlaceEnabledConsumer(
    private val owner: OrderPresenter
) : Function1<ViewIndex<*>, Unit> {
  override fun invoke(event: ViewIndex<*>) {
    // event.data must be a non-null Boolean, or this cast throws.
    val enabled = event.data as Boolean
    val viewCode = event.type.code
    // selectedIndex is read afresh for each event, so after a page switch only the newly selected
    // page's next event counts, and a flag it sent earlier is not replayed.
    val currentIndex = owner.selectedIndex
    // Pages that are not displayed cannot toggle the place-order button.
    if (viewCode == currentIndex) {
      // Update the button state
      val buttonEnabled = enabled
      val buttonAction = OrderFormAction.EnablePlaceOrderButtonAction(buttonEnabled)
      owner.emitState(buttonAction)
    }
  }
}
