/*
 * Animation spec with a fixed duration and delay that hands all value and velocity math to a
 * VectorizedAnimation built from TweenEasingImpl.
 */
package unnamed

/**
 * Duration-based spec that plays [easing] over [durationMillis] after waiting [delayMillis].
 */
class TweenSpec<V : MotionVector>(
    override val durationMillis: Int = 300,
    override val delayMillis: Int = 0,
    private val easing: EasingFunction = Easings.Standard
) : AnimationSpec2<V> {
    /**
     * Built once per spec from the constructor arguments, so both queries share the same timing
     * and easing.
     */
    private val animation = VectorizedAnimation<V>(
        TweenEasingImpl(durationMillis, delayMillis, easing)
    )

    /**
     * Always false, so callers treat this spec as finite.
     */
    override val isInfinite: Boolean
        get() = false

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animation.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return animation.getVelocityFromNanos(
            playTimeNanos, initialValue, targetValue, initialVelocity
        )
    }
}
