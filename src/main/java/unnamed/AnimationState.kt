/*
 * Runs a fixed-length animation from a start value and velocity. The spec is vectorized once, and
 * the end value, duration and end velocity are all worked out at construction. Queries before the
 * end ask the spec, and later ones return the stored end results.
 */
package unnamed

class AnimationState<T, V : AnimationVector> (
    animationSpec: AnimationSpec<T>,
    val typeConverter: TypeConverter<T, V>,
    val initialValue: T,
    initialVelocityVector: V
) : Animation2<T, V> {
    val animationSpec: VectorizedAnimationSpec<V> =
        animationSpec.vectorize(typeConverter)

    val startVector: V = typeConverter.toVector().invoke(initialValue)
    val velocityVector: V = initialVelocityVector.copy()

    val endValue = typeConverter.fromVector().invoke(
        this.animationSpec.targetValue(startVector, initialVelocityVector)
    )

    val durationNanos: Long =
        this.animationSpec.durationNanos(startVector, initialVelocityVector)

    /**
     * Velocity at the last nanosecond of the duration, returned for every time past the end.
     */
    val endVector = this.animationSpec.velocityFromNanos(durationNanos, startVector, initialVelocityVector).copy()

    init {
        // Each component is clamped to plus or minus the spec's velocity limit, e.g. limit 5 turns
        // -8 into -5 and leaves 3 as 3.
        for (i in 0 until endVector.size) {
            val min = -this.animationSpec.velocityLimit()
            val max = this.animationSpec.velocityLimit()
            val clampedEndValue = endVector.get(i)
            endVector.set(clampedEndValue.coerceIn(min, max), i)
        }
    }

    override fun isInfinite() = false

    override fun velocityVectorAt(time: Long): V {
        return if (!isFinishedAt(time)) {
            animationSpec.velocityFromNanos(time, startVector, velocityVector)
        } else {
            endVector
        }
    }

    override fun duration(): Long {
        return durationNanos
    }

    override fun vectorConverter(): TypeConverter<T, V> {
        return typeConverter
    }

    override fun valueAt(time: Long): T {
        // Past the end the spec is not asked again, and endValue comes from the spec's
        // targetValue.
        return if (!isFinishedAt(time)) {
            typeConverter.fromVector().invoke(animationSpec.valueFromNanos(time, startVector, velocityVector))
        } else {
            endValue
        }
    }

    override fun targetValue(): T {
        return endValue
    }

}
