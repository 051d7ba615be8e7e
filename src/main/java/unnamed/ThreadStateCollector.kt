/*
 * Fold step that updates each ThreadContextElement against the state's context and records the
 * element with the old value it returns.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

class ThreadStateCollector : Lambda<ThreadState>(2), (ThreadState, CoroutineContext.Element) -> ThreadState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val value = element.update(state.context)
            val values = state.values
            val index = state.index
            // The value and its element share one index, which restoreThreadContext relies on to
            // pair them when undoing in reverse.
            values[index] = value
            state.index = index + 1
            state.elements[index] = element as ThreadContextElement<Any?>
        }

        return state
    }

    companion object {
        val instance = ThreadStateCollector()
    }
}
