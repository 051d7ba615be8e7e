/*
 * Fold step that keeps the first ThreadContextElement seen in a context; once one is found, later
 * elements are ignored, and the result stays null if none exist.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlin.jvm.internal.Lambda

class ThreadElementFinder : Lambda<ThreadContextElement<*>?>(2),
    (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(last: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        var found = last
        if (found == null) {
            found = element as? ThreadContextElement<*>
        }

        return found
    }

    companion object {
        val instance = ThreadElementFinder()
    }
}
