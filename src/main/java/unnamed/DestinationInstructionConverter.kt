/*
 * Turns each instruction into an adapter item with the instruction view-holder layout, keeping
 * input order, and wraps the mutable list for the adapter.
 */
package unnamed

import com.evrofen.android.R
import com.evrofen.android.app.model.order.DestinationInstruction

class DestinationInstructionConverter : ListConverter<List<DestinationInstruction>> {
    override fun convert(data: List<DestinationInstruction>) = data.map {
        AdapterItem(
            R.layout.view_holder_order_instruction,
            it,
            true
        )
    }.toMutableList().wrap()

}
