/*
 * A continuation that keeps an iterator and a result across suspensions of awaitAll. On resume it
 * stores the result's internal value, which the Suppress makes readable, sets the sign bit of
 * label, and calls awaitAll again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        @JvmField var iterator: Iterator<*>? = null
        @JvmField var result: Any? = null
        @JvmField var label = 0
        public override fun invokeSuspend(result: Result<Any?>): Any? {
            this.result = result.value
            label = label or Int.MIN_VALUE
            return awaitAll(null, this)
        }
    }
