/*
 * Click handler that publishes the selected index to the adapter, or -1 when deselecting, animates
 * the RecyclerView if it is attached, and then refreshes all rows.
 */
package unnamed

import android.transition.TransitionManager
import android.view.View

class SelectionClickListener(
        val holder: StakingCurrencyViewHolder,
        val deselect: Boolean,
        val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(holder.adapter) {
            selectedIndex.onNext(if (deselect) -1 else position)
            recyclerView?.let { TransitionManager.beginDelayedTransition(it) }
            notifyDataSetChanged()
        }
    }

}
