@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ContinuationOwner.handle]; resuming it re-enters that
 * method on [owner].
 */
class OwnerContinuation(
    val owner: ContinuationOwner,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var ownerState: ContinuationOwner? = null
    var sourceKey: Source.Key? = null
    var payload: Result<Any?> = Result.success(null)
    /**
     * The low bits hold the resume point; invokeSuspend sets the sign bit on each resumption.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entering handle, which reads the resumed value or failure from here.
        payload = result
        // Marks the continuation as being resumed.
        label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
