/*
 * Accepts a state only when its item value is a DestinationInstruction; a null value or any other
 * type is rejected.
 */
package unnamed

import com.evrofen.android.app.model.order.DestinationInstruction

object DestinationInstructionFilter : (StateInfo) -> Boolean {
    override fun invoke(stateInfo: StateInfo): Boolean {

        return (stateInfo.item.value as? DestinationInstruction) != null
    }
}
