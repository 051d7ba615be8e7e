/*
 * Wraps a downstream collector so every emitted value is delivered inside the collector's context.
 * The context's thread elements and the forwarding lambda are built once, at construction, and
 * reused on each emit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public class ContextSafeCollector<T>(
    downstream: ValueCollector<T>,
    public val collectContext: CoroutineContext,
) : ValueCollector<T> {
    public val emitContext = threadContextElements(collectContext)

    public val emitAction: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(collectContext, value, emitContext, emitAction)
    }
}
