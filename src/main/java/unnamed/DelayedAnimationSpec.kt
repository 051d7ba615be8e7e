/*
 * Repeats the wrapped spec without end, shifting play time by a fixed offset and folding it into
 * one iteration, forward or mirrored; getValue and getVelocityAtTime both map time through
 * playTimeFor first.
 */
package unnamed

class DelayedAnimationSpec<V : AnimationVector>(
    val spec: AnimationSpec2<V>, val playMode: PlayMode, delayMillis: Long
) : VectorAnimationSpec<V> {
    /**
     * Iteration length: the wrapped spec's delay plus duration, scaled from milliseconds to
     * nanoseconds.
     */
    val repeatNanos = (spec.delay + spec.duration) * 1000_000L
    val delayNanos = delayMillis * 1000_000L

    override val isFinished: Boolean
        get() = true

    override fun getValue(
        playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V
    ): V {
        val newPlayTime = playTimeFor(playTimeNanos)
        // Past the first iteration, the caller's initial velocity is swapped for this spec's
        // velocity at that iteration's end; the inner call stops recursing because its shifted
        // time equals repeatNanos, which is not greater.
        return spec.getValue(
            newPlayTime,
            initialValue,
            targetValue,
            if (playTimeNanos + delayNanos > repeatNanos) {
                getVelocityAtTime(
                    repeatNanos - delayNanos, initialValue, targetValue, initialVelocity
                )
            } else {
                initialVelocity
            })
    }

    override fun getVelocityAtTime(
        playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V
    ): V {
        val newPlayTime = playTimeFor(playTimeNanos)
        return spec.getVelocityAtTime(
            newPlayTime,
            initialValue,
            targetValue,
            if (playTimeNanos + delayNanos > repeatNanos) {
                getVelocityAtTime(
                    repeatNanos - delayNanos, initialValue, targetValue, initialVelocity
                )
            } else {
                initialVelocity
            })
    }

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        return Long.MAX_VALUE // Infinite animation
    }

    fun playTimeFor(playTimeNanos: Long): Long {
        if (playTimeNanos + delayNanos <= 0) {
            return 0
        }

        val delayedPlayTimeNanos = playTimeNanos + delayNanos
        val iteration = delayedPlayTimeNanos / repeatNanos
        // E.g. repeatNanos 1e9, no offset, play time 1.3e9: iteration 1, so Restart yields 0.3e9
        // and other modes mirror to 2e9 - 1.3e9 = 0.7e9.
        return if (playMode == PlayMode.Restart || iteration % 2 == 0L) delayedPlayTimeNanos - iteration * repeatNanos
        else (repeatNanos * (iteration + 1)) - delayedPlayTimeNanos
    }
}
