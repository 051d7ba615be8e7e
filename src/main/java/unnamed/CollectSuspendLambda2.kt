/*
 * Runs block on previousValue and emits its result to collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun collectWith(collector: FlowCollector<Any?>, previousValue: Any?, block: suspend (Any?) -> Any?) {
    collector.emit(block.invoke(previousValue))
}
