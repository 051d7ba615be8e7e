/*
 * Holds the state of the suspending fetchRange call across suspension and resumes it through
 * invokeSuspend.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendingFetchContinuation(
    continuation: Continuation<SuspendingFetchContinuation>?
) : ContinuationImpl(
    continuation as Continuation<Any?>?
) {

    var client: OrderBook2? = null
    var callback: Function1<*, *>? = null
    var timeoutRef: Ref.LongRef? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of state, which fetchRange can test to tell a resumed call from a new
        // one.
        this.state = this.state or Int.MIN_VALUE
        return OrderBookRequests.fetchRange(null, 0L, null, this)
    }
}
