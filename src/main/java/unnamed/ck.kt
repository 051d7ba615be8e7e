/*
 * Base for flows wrapping an upstream Flow2, where subclasses supply collectTo to emit into a
 * collector. When b is -3, collect tries to run collectTo in the caller's coroutine, either
 * directly or through an undispatched context switch. In every other case it defers to the
 * superclass.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ck<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: lh,
    @JvmField val flow: Flow2<S>,
) : ak<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun collectTo(collector: cO<T>)

    override suspend fun collect(collector: cO<T>) {
        // A capacity of -3 lets the upstream be collected without a channel
        if (b == -3) {
            // If adding a leaves the caller's context equal, collectTo runs in place with no
            // switch.
            val preState = coroutineContext
            val context = preState + a
            if (context == preState) {
                collectTo(collector)
                return
            }
            // With the same interceptor, the context changes without dispatching. Collectors other
            // than MN0 and NoOpCollector are wrapped with the caller's original context.
            if (context[ContinuationInterceptor] == preState[ContinuationInterceptor]) {
                val postState: cO<T> =
                    if (collector is MN0 || collector is NoOpCollector) {
                        collector
                    } else {
                        ContextSafeCollector(collector, preState)
                    }
                CoroutineHelper.withUndispatchedContext(
                    context,
                    postState,
                    threadElementsCount(context),
                    CollectSuspendLambda(this, null)
                )
                return
            }
        }
        // Reached for any other capacity, or when the interceptor would change.
        super.collect(collector)
    }

    /**
     * Collects into the given scope by wrapping it in MN0 and running collectTo.
     */
    override suspend fun e(scope: cA0<T>) {
        collectTo(MN0(scope))
    }

    /**
     * Shows the upstream flow first, followed by the superclass description.
     */
    override fun toString(): String {
        return "$flow -> ${super.toString()}"
    }
}
