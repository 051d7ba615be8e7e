/*
 * Implements a Compose frame clock driven from outside: withFrameNanos suspends the caller and
 * queues its callback, and resumeAwaiters runs each queued callback with the given frame time,
 * resuming its coroutine with the result or the thrown error. If the hook run for the first queued
 * caller throws, the clock closes and every queued and later caller fails with that error. All
 * access to the lists and closeCause is guarded by lock.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameClock(
    val onCancel: (() -> Unit)? = null,
) : MonotonicFrameClock {
    val lock = Any()
    var awaiters = mutableListOf<FrameAwaiter<*>>()
    /**
     * Spare list swapped with awaiters in resumeAwaiters, so callers that register while callbacks
     * run are queued for the next frame instead of the list being iterated.
     */
    var pendingAwaiters = mutableListOf<FrameAwaiter<*>>()
    var closeCause: Throwable? = null

    class FrameAwaiter<R>(
        val onFrame: (Long) -> R,
        val continuation: Continuation<R>
    )

    override val key: CoroutineContext.Key<*> get() = MonotonicFrameClock.Key

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
        suspendCancellableCoroutine<R> { co ->
            val awaiter = FrameAwaiter(onFrame, co)
            val doStartClock: Boolean
            synchronized(lock) {
                val closeCause = closeCause
                if (closeCause != null) {
                    co.resumeWithException(closeCause)
                    return@suspendCancellableCoroutine
                }
                // Only the first awaiter after an empty queue triggers onCancel; two calls before
                // one frame invoke it once.
                doStartClock = awaiters.isEmpty()
                awaiters.add(awaiter)
            }
            co.invokeOnCancellation {
                synchronized(lock) {
                    awaiters.remove(awaiter)
                }
            }
            if (doStartClock) {
                try {
                    onCancel?.invoke()
                } catch (throwable: Throwable) {
                    synchronized(lock) {
                        if (closeCause == null) {
                            // Kept so that later withFrameNanos calls fail at once at the check
                            // above.
                            closeCause = throwable
                            for (pending in awaiters) {
                                pending.continuation.resumeWithException(throwable)
                            }
                            awaiters.clear()
                        }
                    }
                }
            }
        }

    fun hasAwaiters(): Boolean = synchronized(lock) { awaiters.isNotEmpty() }

    fun resumeAwaiters(frameTimeNanos: Long) {
        synchronized(lock) {
            val toResume = awaiters
            awaiters = pendingAwaiters
            pendingAwaiters = toResume
            for (i in toResume.indices) {
                @Suppress("UNCHECKED_CAST")
                val awaiter = toResume[i] as FrameAwaiter<Any?>
                runCatching { awaiter.onFrame(frameTimeNanos) }
                    .onSuccess { awaiter.continuation.resume(it) }
                    .onFailure { awaiter.continuation.resumeWithException(it) }
            }
            // Leaves the spare list empty for the next swap.
            toResume.clear()
        }
    }
}
