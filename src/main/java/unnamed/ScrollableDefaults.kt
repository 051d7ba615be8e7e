package unnamed

import kotlin.math.abs

/**
 * Default values and helpers for scrollable modifiers.
 */
object ScrollableDefaults {

    /** A [ContextKey] whose default value is false. */
    val defaultStateLocal = ContextKey { false }
    /**
     * Returns its argument unchanged.
     */
    val identityFloat = object : FloatFactory {
        override fun create(value: Float): Float {
            return value
        }
    }

    /**
     * Every argument, including the nullable flingBehavior, drawingBackend and channel, goes to
     * ScrollingModifierFactory as given.
     */
    fun Modifier2.Companion.scrollableModifier(
        state: ScrollableState,
        orientation: Orientation,
        drawingBackend: DrawingBackend?,
        enabled: Boolean,
        reverseDirection: Boolean,
        flingBehavior: FlingBehavior?,
        channel: ScrollChannel?,
    ) =
        this.composed(
            inspectorInfo = NoInspectorInfo,
            factory = ScrollingModifierFactory(
                flingBehavior,
                orientation,
                drawingBackend,
                state,
                channel,
                reverseDirection,
                enabled
            )
        )

    /**
     * Returns 0 when [delta] points the same way as [mostBound] - [leastBound] (a zero delta
     * counts as pointing forward). Otherwise returns [delta], limited to the magnitude of
     * [leastBound] - [mostBound], which is returned when [delta] is not smaller.
     *
     * @param delta The proposed scroll delta.
     * @param leastBound The first bound.
     * @param mostBound The second bound.
     */
    fun coerceDeltaWithinBounds(
        delta: Float,
        leastBound: Float,
        mostBound: Float
    ): Float {
        // With bounds 0 and 10, delta 5 gives 0, delta -3 gives -3, and delta -15 gives -10.
        return if ((delta >= 0f && leastBound <= mostBound) ||
            (delta < 0f && leastBound > mostBound)
        ) {
            0f
        } else {
            // In this branch remaining has delta's sign or is zero, so the result never reverses
            // direction.
            val remaining = leastBound - mostBound
            if (abs(delta) < abs(remaining)) delta else remaining
        }
    }

}
