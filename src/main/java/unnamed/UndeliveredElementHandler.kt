package unnamed

import kotlinx.coroutines.internal.UndeliveredElementException
import kotlin.coroutines.CoroutineContext

class UndeliveredElementHandler(val onCancellation: (Any?) -> Unit, val element: Any?, val context: CoroutineContext) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        // The cancellation cause is ignored; an exception returned here is reported through the
        // context, not thrown.
        val undeliveredElement: UndeliveredElementException? = CoroutineHelper.callUndeliveredElementCatching(onCancellation, element, null)
        if (undeliveredElement != null) {
            CoroutineHelper.handleCoroutineException(context, undeliveredElement)
        }
    }
}
