package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.app.feature.main.home.AccountMetric
import com.evrofen.android.app.feature.main.home.EquityView

/**
 * type picks the cast applied to target on click; the wrong class throws ClassCastException. Types
 * 1 (a wire instruction row) and 4 (the equity view) are the ones the app passes; others do nothing.
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                val viewHolder = target as WireInstructionViewHolder
                // A holder with no adapter position ignores the click.
                val position = viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                if (position != null) {
                    val adapter = viewHolder.adapter
                    // Rows that are not a WireInstructionItem emit nothing.
                    val uiWireInstruction = adapter.getItem(position) as? WireInstructionItem
                    if (uiWireInstruction != null) {
                        adapter.clickEvent.onNext(uiWireInstruction)
                    }
                }
            }
            4 -> (target as EquityView).showInfoDialog(AccountMetric.AvailableExposure())
        }
    }
}
