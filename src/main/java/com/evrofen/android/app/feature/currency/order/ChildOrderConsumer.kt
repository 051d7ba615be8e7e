/*
 * Turns an order result reported by a child page into presenter actions that close the sheet.
 */
package com.evrofen.android.app.feature.currency.order

import com.evrofen.android.client.response.OrderResponse
import unnamed.ViewIndex

/**
 * An order placed from one of the sheet's forms: when it comes from the form shown, the sheet
 * hides the keyboard and closes. Orders of other pages are ignored.
 */
internal class ChildOrderConsumer(
    private val owner: OrderPresenter
) : Function1<ViewIndex<OrderResponse>, Unit> {
  override fun invoke(p1: ViewIndex<OrderResponse>) {
    // The page code carried in the event's type is compared with the presenter's selectedIndex,
    // and a mismatch returns before anything is emitted.
    if (p1.type.code != owner.selectedIndex) return
    // Dismiss is emitted before cancel, so the two actions reach the presenter in that order.
    owner.emitState(OrderFormAction.DismissAction)
    owner.emitState(OrderFormAction.CancelAction)
  }
}
