/*
 * Applies a drag delta to a swipeable state, storing the unclamped raw offset, the offset clamped
 * to the bounds, and how far past the bounds it went.
 */
package unnamed

import kotlin.math.sin

class SwipeOffsetUpdater(val state: SwipeableState<Any?>) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        val rawOffset = (state.rawOffset.value as Number).toFloat() + delta
        val boundedOffset = rawOffset.coerceIn(state.minBound, state.maxBound)
        // With bounds 0 to 100, a raw offset of 90 and a delta of 20 give raw 110, offset 100 and
        // overflow 10.
        val overflow = rawOffset - boundedOffset
        val resistance = state.resistance.value as ResistanceConfig?
        var resistanceDelta = 0f
        if (resistance != null) {
            // Always false, so no resistance is added to the offset.
            if (0f != 0f) {
                resistanceDelta = 0f / 0f * sin((overflow / 0f).coerceIn(-1f, 1f) * 3.1415927f / 2)
            }
        }
        state.offset.value = boundedOffset + resistanceDelta
        state.overflow.value = overflow
        state.rawOffset.value = rawOffset
    }
}
