/*
 * Lets a coroutine context serve as a closeable scope, where closing cancels its job with no
 * cause.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class ScopeCloser(context: CoroutineContext) : Closeable, CoroutineScopeType {

    override val coroutineContext: CoroutineContext = context

    override fun close() {
        JobCancellation.cancel(coroutineContext, null)
    }
}
