/*
 * Given a cause, passes the undelivered element to onCancellation; the file-level suppression lets
 * it reach kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlin.coroutines.CoroutineContext

class UndeliveredElementHandler(val onCancellation: (Any?) -> Unit, val element: Any?, val context: CoroutineContext) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        // Exceptions thrown by the callback come back wrapped instead of thrown and go to the
        // context's exception handler; the cause is not passed on.
        val undeliveredElement: UndeliveredElementException? = onCancellation.callUndeliveredElementCatchingException(element, null)
        if (undeliveredElement != null) {
            handleCoroutineException(context, undeliveredElement)
        }
    }
}
