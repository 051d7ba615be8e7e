/*
 * Nested-scroll handler that, when enabled, hands scroll deltas and flings to the lazily obtained
 * ScrollLogic. When disabled, it reports zero.
 */
package unnamed

class TimerSource(
    private val timeout: LazyValue<ScrollLogic>,
    private val isEnabled: Boolean,
) : ConsumeSpec {

    override suspend fun waitFor(previouslyConsumed: Long, available: Long): PixelVelocity {
        if (!isEnabled) {
            return PixelVelocity(PixelVelocity.ZERO)
        }
        val value = timeout.value
        val consumed = value.performFling(available)
        // Returns the velocity left over, which is available minus what the fling consumed.
        return PixelVelocity(PixelVelocity.minus(available, consumed.packedValue))
    }

    override fun elapsed(source: Int, available: Long): Long {
        return PackedOffset.ZERO
    }

    override fun nextOffset(previouslyConsumed: Long, available: Long, source: Int): Long {
        return if (isEnabled) {
            val value = timeout.value
            val state = value.scrollableState
            // Consumes nothing while a scroll is already in progress.
            if (state.isScrollInProgress()) PackedOffset.ZERO
            else {
                // Direction is reversed before consuming and again on the leftover, so the result
                // is in the caller's orientation.
                val touch = value.reverseIfNeeded(value.toFloat(available))
                val offsetLeft = state.consumeDelta(touch)
                value.toOffset(value.reverseIfNeeded(offsetLeft))
            }
        } else PackedOffset.ZERO
    }

    override suspend fun zeroDelay(available: Long): PixelVelocity = PixelVelocity(PixelVelocity.ZERO)

}
