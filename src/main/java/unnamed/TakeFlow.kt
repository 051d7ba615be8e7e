/*
 * Collects upstream through a TakeCollector given a fresh counter and a limit of 1. Collection
 * ends quietly when an AbortFlowException whose owner is the downstream collector is thrown, and
 * any other abort is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeFlow<T>(private val upstream: Flow<T>) : Flow<T> {

    private val limit = 1

    override suspend fun collect(collector: FlowCollector<T>) {
        var i = Ref.IntRef()
        try {
            upstream.collect(TakeCollector(i, limit, collector))
        } catch (e: AbortFlowException) {
            // Nothing to do here. Exception is thrown to abort a collection
            if (e.owner !== collector) throw e
        }
    }

}
