/*
 * Turns the sheet's offset into an x-only IntOffset, so 12.6 becomes (13, 0).
 */
package unnamed

import kotlin.math.roundToInt

class OffsetLambda(val source: SheetState) : Function1<Density, IntOffset> {

    override fun invoke(density: Density) =
            IntOffset(source.state.offset.value.roundToInt(), 0)
}
