/*
 * Emits cancel when an event's view type code equals the presenter's selected index.
 */
package com.evrofen.android.app.feature.currency.order

import unnamed.ViewIndex

internal class SelectedIndexFilter(
    private val owner: OrderPresenter
) : Function1<ViewIndex<*>, Unit> {
  override fun invoke(event: ViewIndex<*>) {
    val viewCode = event.type.code
    val currentIndex = owner.selectedIndex
    // For example, code 1 with index 1 cancels, and index 0 does nothing.
    if (viewCode == currentIndex) {
      val cancel = OrderFormAction.CancelAction
      owner.emitState(cancel)
    }
  }
}
