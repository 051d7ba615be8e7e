/*
 * Records a pointer change in the owner, consumes its position change, then writes the progress
 * into a shared mutable float reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class FloatEventHandler(
    private val viewModel: PointerOwner,
    private val timeSelected: Ref.FloatRef,
) : (OrderEntry, Float) -> Unit {

    override fun invoke(event: OrderEntry, progress: Float) {
        viewModel.addPointerInputChange(event)
        event.consumePositionChange()
        timeSelected.element = progress
    }
}
