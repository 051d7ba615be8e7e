/*
 * Contract for animating vector values of type V. From a play time and the initial, target and
 * starting velocity vectors, it yields the value, the velocity and the total duration in
 * nanoseconds.
 */
package unnamed

public interface VectorAnimationSpec<V : C8> {

    public val isInfinite: Boolean

    public fun getValue(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V

    public fun getDurationNanos(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): Long

    fun getVelocityAtTime(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V

    /**
     * The final velocity is the velocity sampled at the full duration, so a spec lasting 300 ms is
     * sampled at 300,000,000 ns.
     */
    public fun getVelocity(
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return getVelocityAtTime(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
    }
}
