/*
 * Small shared helpers: named marker values, interpolation that snaps from start to stop at the
 * halfway point when a smooth blend is not possible, and resumption of a continuation with a
 * queued task's result or exception, with thread-context state set and restored around a waiting
 * resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

@JvmField
val nullSentinel = MarkerValue("NULL")
@JvmField
val uninitializedSentinel = MarkerValue("UNINITIALIZED")
@JvmField
val doneSentinel = MarkerValue("DONE")

fun OptionalGroup.isPresent(): Boolean {
    // True if any of the three slots is non-null; all three null gives false.
    return third != null || second != null || first != null
}

fun <T> selectByFraction(
    fraction: Float,
    start: T,
    stop: T
): T {
    // Step interpolation: 0.49 gives start, and 0.5 or above gives stop. NaN compares false and so
    // gives stop.
    return if (fraction < 0.5) start else stop
}

fun lerpColor(
    start: SizeUnit,
    fraction: Float,
    stop: SizeUnit
): SizeUnit {
    // Blends only when both sides are specified. If either is unspecified, the result snaps to
    // start or stop through selectByFraction.
    if (!start.isUnspecified && !stop.isUnspecified) {
        require(!start.isUnspecified && !stop.isUnspecified) { "Cannot perform operation for Unspecified type." }
        // Two specified values with different unit types throw IllegalArgumentException.
        require(start.type == stop.type) { "Cannot perform operation for ${start.type} and ${stop.type}" }
        // Keep the unit bits of the start value and interpolate the numeric part
        return packSize(interpolate(start.value, stop.value, fraction), 0xff00000000L and start.packedValue)
    }
    return selectByFraction(fraction, start, stop)
}

@PublishedApi
internal fun modifierContent(modifier: Modifier2): ComposableLambdaHolder =
    createComposableLambda(-985542424, ModifierContentLambda(modifier), true)

internal fun <T> QueuedTask.resumeWithResult(continuation: Continuation<T>, isWaiting: Boolean) {
    // The state is taken once and used for both the exception check and the success value.
    val state = takeState()
    val exception = exceptionalResult(state)
    val result = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(successfulResult<T>(state))
    }
    // A waiting continuation must be a ResumableContinuation or the cast throws. Its delegate is
    // resumed directly, with its context's thread state applied first.
    if (isWaiting) {
        val uE = continuation as ResumableContinuation<T>
        val delegate = uE.delegate
        val context: CoroutineContext = delegate.context
        val oldState = updateThreadState(context, uE.countOrElement)
        val completion = if (oldState !== NO_THREAD_STATE) {
            prepareUndispatched(delegate, context, oldState)
        } else {
            null
        }
        // The finally block restores the previous thread state even if resumeWith throws. When an
        // undispatched completion exists, the state is restored only if clearThreadState returns
        // true.
        try {
            uE.delegate.resumeWith(result)
        } finally {
            if (completion == null || completion.clearThreadState()) {
                restoreThreadState(context, oldState)
            }
        }
    } else {
        // A continuation that is not waiting is resumed as it is, with no thread-state handling.
        continuation.resumeWith(result)
    }
}
