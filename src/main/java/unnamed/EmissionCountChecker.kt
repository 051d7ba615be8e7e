/*
 * Folds over the emitting coroutine's context, comparing each element with the one under the same
 * key in the collector's context. A matching element adds one to the count, and a different
 * non-Job element gives Int.MIN_VALUE. For the Job, it skips scoped coroutines on the way up; if
 * it does not reach the collector's job, it throws, so emissions from another coroutine are
 * rejected.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class EmissionCountChecker(val flowCollector: SafeCollector<*>) :
    Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(
        emitCount: Int,
        element: CoroutineContext.Element,
    ): Int {
        val key = element.key
        val collectElement = flowCollector.collectContext[key]
        if (key === Job.Key) {
            val collectJob = collectElement as Job?
            // Walk up from the emitting job, skipping scoped coroutines, until the collecting job is reached.
            var emissionParent = element as Job?
            while (true) {
                if (emissionParent == null) {
                    break
                }
                if (emissionParent === collectJob || emissionParent !is ScopeCoroutine) {
                    break
                }
                emissionParent = emissionParent.parentHandle()?.parent
            }
            if (emissionParent !== collectJob) {
                throw IllegalStateException(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        emissionParent + ", expected child of " + collectJob +
                        ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                )
            }
            // The Job counts only when the collector's context has one; if both are null, the
            // count stays the same.
            return if (collectJob != null) emitCount + 1 else emitCount
        }
        return if (element !== collectElement) Int.MIN_VALUE else emitCount + 1
    }
}
