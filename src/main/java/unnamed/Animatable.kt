/*
 * Animates a value of type T by converting it to an AnimationVector through typeConverter. The
 * current value is read from animationState. startAnimation builds a TargetBasedAnimation from
 * that value to the target and runs animateTo inside mutatorMutex.mutate. Per-component lower and
 * upper bounds, infinite by default, feed clampToBounds.
 */
package unnamed

class Animatable<T, V : AnimationVector>(
    value: T,
    val typeConverter: TypeConverter<T, V>,
    val initialValue: T
) {

    // Internal state to hold the animation state; no velocity, 60 is the default-argument mask
    internal val animationState: StateController<T, V> = StateController(typeConverter, value, null, 60)
    private val isRunning = createState(false)
    private val valueState = createState(value)

    private val mutatorMutex = CoroutineContextHolder()

    // 3 is the default-argument mask for the leading spring parameters
    private val defaultAnimationSpec: AnimationSpec<T> = SpringSpec(initialValue, 3)

    /**
     * A vector converted from the initial value with every component set to negative infinity, so
     * it has the same length as converted values and marks the absence of a lower bound.
     */
    private val defaultLowerBound: V = typeConverter.convertToVector(value).apply {
        for (i in 0 until this.size()) {
            set(Float.NEGATIVE_INFINITY, i)
        }
    }
    /**
     * The matching marker for the absence of an upper bound, with every component at positive
     * infinity.
     */
    private val defaultUpperBound: V = typeConverter.convertToVector(value).apply {
        for (i in 0 until this.size()) {
            set(Float.POSITIVE_INFINITY, i)
        }
    }
    private val lowerBound: V = defaultLowerBound
    private val upperBound: V = defaultUpperBound

    /**
     * Current value of the animation.
     */
    val value: T
        get() = animationState.value

    private fun clampToBounds(value: T): T {
        val currentLowerBound = lowerBound
        val currentUpperBound = upperBound

        // When both bounds are still the default markers, no component can fall outside them, so
        // the value is returned without any conversion.
        if (currentLowerBound == defaultLowerBound && currentUpperBound == defaultUpperBound)
            return value

        val valueVector = typeConverter.convertToVector(value)
        var changed = false
        // Each out-of-range component is coerced in place. For example, with bounds 0..1, a
        // component of 1.5 becomes 1 and -0.2 becomes 0.
        for (i in 0 until valueVector.size()) {
            if (valueVector[i] < currentLowerBound[i] || valueVector[i] > currentUpperBound[i]) {
                valueVector.set(valueVector[i].coerceIn(currentLowerBound[i], currentUpperBound[i]), i)
                changed = true
            }
        }
        // Converting back only when a component changed returns the caller's own instance
        // otherwise.
        return if (changed) typeConverter.convertFromVector(valueVector) else value
    }

    /**
     * By default the start velocity comes from animationState.velocityVector, so a new animation
     * continues from the current velocity.
     */
    suspend fun startAnimation(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultAnimationSpec,
        startVelocity: T = typeConverter.convertFromVector(animationState.velocityVector),
        onEnd: AnimationEndListener<T, V>? = null
    ): AnimationResult<T, V> {
        val currentValue = value
        val internalAnimationSpec = TargetBasedAnimation(
            animationSpec,
            typeConverter,
            currentValue,
            targetValue,
            typeConverter.convertToVector(startVelocity)
        )
        // The start time is read before entering mutate and is passed to animateTo along with the
        // spec.
        val startTime = animationState.durationNanos

        return mutatorMutex.mutate {
            animateTo(
                internalAnimationSpec,
                startVelocity,
                startTime,
                onEnd
            )
        }
    }
}
