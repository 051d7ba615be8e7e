/*
 * Wraps the collector in a SafeCollector bound to the current coroutine context, emits into it,
 * and always releases it afterward.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow2<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    val safeCollector = SafeCollector(collector, coroutineContext)
    try {
      emit(safeCollector)
    } finally {
      safeCollector.releaseIntercepted()
    }
  }

  abstract suspend fun emit(safeCollector: SafeCollector<T>)
}
