/*
 * Saves and restores thread-local state for the ThreadContextElements of a coroutine context.
 * updateThreadContext counts these elements, or finds the lone one, updates them, and returns what
 * restoreThreadContext later needs: a marker when there are none, the single element's old value,
 * or a ThreadState holding each element with its value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS: MarkerValue = MarkerValue("NO_THREAD_ELEMENTS")

@JvmField
internal val countElements: ThreadCountAccumulator = ThreadCountAccumulator.instance

@JvmField
internal val findElement: ThreadElementFinder = ThreadElementFinder.instance

@JvmField
internal val collectState: ThreadStateCollector = ThreadStateCollector.instance

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restores in reverse order of the update
        for (i in oldState.elements.indices.reversed()) {
            // Restored in reverse, so the element updated last is undone first, in stack order.
            oldState.elements[i]!!.restore(oldState.values[i])
        }
    } else {
        val element = context.fold(null as ThreadContextElement<*>?, findElement)
            ?: throw NullPointerException(
                "null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>"
            )
        (element as ThreadContextElement<Any?>).restore(oldState)
    }
}

// Either the number of thread context elements or the single element itself
fun threadContextElements(context: CoroutineContext): Any = context.fold(0, countElements)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Passing an earlier count or element here skips a second fold over the context.
    val countOrElement = oldState ?: threadContextElements(context)
    @Suppress("IDENTITY_SENSITIVE_OPERATIONS_WITH_VALUE_TYPE")
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), collectState)
        else -> (countOrElement as ThreadContextElement<*>).update(context)
    }
}
