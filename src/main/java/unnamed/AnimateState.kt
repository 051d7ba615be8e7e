/*
 * Drives an animation frame by frame into a StateController. animateTo builds an AnimationScope,
 * either at once from a given start time or on the first frame when startTime is Long.MIN_VALUE.
 * It then waits for frames while the scope is running. For each frame, stepAnimation samples value
 * and velocity at the elapsed time, stops the scope once the animation reports it is finished,
 * copies everything into the state through copyToState, and then runs block. On cancellation the
 * scope is stopped, and the state's running flag is cleared only if the state's last frame came
 * from this run.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun <T, V : AnimationVector> animateTo(
    state: StateController<T, V>,
    animation: Animation2<T, V>,
    startTime: Long,
    block: (AnimationScope<T, V>).() -> Unit
) {
    // Sampled at play time zero before any frame, so the scope starts from the animation's own
    // initial value and velocity.
    val initialValue = animation.valueAt(0L)
    val initialVelocity = animation.velocityAt(0L)
    var absRunner: AnimationScope<T, V>? = null

    try {
        if (startTime == Long.MIN_VALUE) {
            // No start time given: the first frame's time becomes the start time.
            val onFrame = { frameTime: Long ->
                val runner = AnimationScope(
                    initialValue,
                    animation.typeConverter,
                    initialVelocity,
                    frameTime,
                    animation.targetValue,
                    frameTime,
                    ResetFlagAction(state)
                )
                stepAnimation(runner, frameTime, animation, state, block)
                absRunner = runner
            }
            if (animation.usesFrameClock()) {
                awaitClockFrame(onFrame)
            } else {
                awaitFrame(FrameTimeCallback(onFrame))
            }
        } else {
            // With a known start time the first step runs right away, with an elapsed time of 0.
            val runner = AnimationScope(
                initialValue,
                animation.typeConverter,
                initialVelocity,
                startTime,
                animation.targetValue,
                startTime
            ) {
                // This callback, handed to the scope, sets the state's running flag to false.
                state.isRunning = false
            }

            stepAnimation(runner, startTime, animation, state, block)
            absRunner = runner
        }

        // The !! assumes the first frame callback or the branch above has already assigned
        // absRunner.
        while (absRunner!!.isRunning.value) {
            // Each pass waits for one frame and steps once; the loop ends when stepAnimation
            // clears isRunning.
            val onFrame = { frameTime: Long ->
                stepAnimation(absRunner!!, frameTime, animation, state, block)
            }
            if (animation.usesFrameClock()) {
                awaitClockFrame(onFrame)
            } else {
                awaitFrame(FrameTimeCallback(onFrame))
            }
        }
    } catch (e: CancellationException) {
        absRunner?.isRunning?.value = false
        // The flag is cleared only if this scope wrote the state's latest frame, so a run that
        // wrote a later frame keeps its flag.
        if (absRunner?.playTimeNanos == state.lastFrameTimeNanos) {
            state.isRunning = false
        }
        // Rethrown so the cancellation still reaches the caller.
        throw e
    }
}
internal fun <T, V : AnimationVector> stepAnimation(
    v: AnimationScope<T, V>,
    playTime: Long,
    animation: Animation2<T, V>,
    state: StateController<T, V>,
    block: (AnimationScope<T, V>).() -> Unit
) {
    // The absolute frame time is stored; copyToState and the cancellation check compare it with
    // the state's lastFrameTimeNanos.
    v.playTimeNanos = playTime
    // Elapsed time, e.g. startTime 1_000 and playTime 17_000 give 16_000 for valueAt and
    // velocityAt.
    val playTimeNanos = playTime - v.startTime
    v.value = animation.valueAt(playTimeNanos)
    v.velocity = animation.velocityAt(playTimeNanos)

    // The finish check runs before copying, so on the final frame the state already sees isRunning
    // false.
    if (animation.isFinishedAt(playTimeNanos)) {
        v.isRunning.value = false
    }
    copyToState(v, state)
    // block runs after the state is updated, so it sees the same frame the state holds.
    v.block()
}
internal fun <T, V : AnimationVector> copyToState(
    v: AnimationScope<T, V>,
    state: StateController<T, V>
) {
    state.value = v.value
    val velocity = state.velocity
    val source = v.velocity
    // Copies component by component into the state's existing vector, bounded by the state
    // vector's size.
    for (i in 0 until velocity.size) {
        velocity.set(source.get(i), i)
    }
    state.lastFrameTimeNanos = v.playTimeNanos
    state.isRunning = v.isRunning.value
}
