/*
 * A click listener for one balance row: a click pushes the row's stored position into the
 * adapter's headerClicks subject.
 */
package unnamed

import android.view.View

class RowClickListener(
  val owner: BalanceAdapter,
  val position: Int,
) : View.OnClickListener {
  /**
   * Emits the position fixed at construction, not the view's current position.
   */
  override fun onClick(view: View?) = owner.headerClicks.onNext(position)
}
