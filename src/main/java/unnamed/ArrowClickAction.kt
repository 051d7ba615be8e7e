/*
 * Used as a click callback that takes Unit. The position is read at tap time, not at bind time, so
 * the position sent is the row's current one.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.evrofen.android.app.model.order.DestinationInstruction

/**
 * A tap on an instruction row's arrow picks that instruction: its position and the instruction go
 * out on the adapter's indexedItems. A holder without a position ignores the tap.
 */
class ArrowClickAction(private val holder: InstructionViewHolder) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // A row whose item is not a DestinationInstruction sends nothing.
        val instruction = holder.adapter.getItem(position).item as? DestinationInstruction ?: return
        holder.adapter.indexedItems.accept(IndexedItem(position, instruction))
    }
}
