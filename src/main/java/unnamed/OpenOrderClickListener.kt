/*
 * The adapter and position are resolved when the tap happens, not at bind time, so a holder that
 * has been recycled or removed reports nothing.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The "more" button of an order row: reports the row's OrderItem on its adapter's
 * itemActionClicks (the chart screen then offers to cancel the order).
 */
class OpenOrderClickListener(private val holder: OrderViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = holder.bindingAdapter as? OrderListAdapter ?: return
        val position = holder.bindingAdapterPosition
        // NO_POSITION appears during layout or after removal, and getItem would throw on it.
        if (position == RecyclerView.NO_POSITION) return
        (adapter.getItem(position).item as? OrderItem)?.let(adapter.itemActionClicks::onNext)
    }
}
