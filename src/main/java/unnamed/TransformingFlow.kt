/*
 * Runs a transform block against a SafeCollector that wraps the downstream collector, releases
 * that wrapper, then collects the upstream flow straight into the original collector, so the
 * transform's emissions come before the upstream values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

internal class TransformingFlow<T>(
    private val transform: suspend FlowCollector<T>.() -> Unit,
    private val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            transform(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Reached only when transform completes without throwing.
        upstream.collect(collector)
    }
}
