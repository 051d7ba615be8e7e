/*
 * Fold step that counts ThreadContextElements but returns the element itself while exactly one has
 * been seen; other elements leave the accumulator unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlin.jvm.internal.Lambda

class ThreadCountAccumulator : Lambda<Any?>(2), (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A stored element fails this cast and counts as 1, so the accumulator goes 0, then
            // the element, then 2, then 3.
            val count = countOrElement as? Int
            val intValue = count ?: 1
            return if (intValue == 0) element else intValue + 1
        }
        return countOrElement
    }

    companion object {
        val instance = ThreadCountAccumulator()
    }
}
