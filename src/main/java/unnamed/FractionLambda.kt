package unnamed

/**
 * Returns how far the current position has moved from [start] towards zero, clamped to 0..1.
 */
class FractionLambda(val start: Float, val owner: bH) : () -> Float {
    override operator fun invoke(): Float {
        // E.g. start -100, position -25: 75 / 100 gives 0.75.
        val total = owner.state.position.value - start
        val portion = 0f - start
        val fraction = total / portion
        return fraction.coerceIn(0f, 1f)
    }
}
