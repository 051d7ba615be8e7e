/*
 * Reports the index of the child the order view's flipper shows.
 */
package com.evrofen.android.app.feature.currency.order

internal class DisplayedChildProvider(
    private val view: OrderView
) : Function1<Unit, Int> {
  override fun invoke(p1: Unit): Int {
    return view.binding.viewFlipper.displayedChild
  }

}
