/*
 * Shows a list of destination instructions. The converter turns each instruction into an item
 * tagged with the instruction layout, and that layout id then selects the view holder. The adapter
 * also holds a selected position and a relay, which each instruction holder can reach through the
 * adapter reference passed to it.
 */
package unnamed

import android.view.View
import com.evrofen.android.R
import com.evrofen.android.app.model.order.DestinationInstruction
import com.jakewharton.rxrelay2.PublishRelay

class DestinationInstructionAdapter : BaseAdapterHost<List<DestinationInstruction>>() {

    /**
     * Null means no item is selected.
     */
    @JvmField
    var selectedPosition: Int? = null

    /**
     * A PublishRelay delivers only the values emitted after a subscriber joins, so late
     * subscribers miss earlier items.
     */
    @JvmField
    val indexedItems: PublishRelay<IndexedItem<DestinationInstruction>> =
        PublishRelay.create<IndexedItem<DestinationInstruction>>()

    @JvmField
    val instructionConverter = DestinationInstructionConverter()

    override fun createConverter(): ListConverter<List<DestinationInstruction>> =
        instructionConverter

    override fun createViewHolder(viewType: Int, view: View): BaseViewHolder =
        when (viewType) {
            // The layout id serves as the view type and matches the one the converter assigns. Any
            // other type gets a plain holder.
            R.layout.view_holder_order_instruction -> InstructionViewHolder(
                view,
                this
            )
            else -> BaseViewHolder(
                view
            )
        }
}
