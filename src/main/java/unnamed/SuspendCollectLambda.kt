/*
 * Runs block on a SharedFlowCollector built from source and the calling scope's current context,
 * suspending until block finishes.
 */
package unnamed

class SuspendCollectLambda(
    private val block: suspend (ValueProducerScope<Any?>) -> Unit,
    private val source: MutableValueState<Any?>
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(coroutineScope: TaskScope) {
        val scope = SharedFlowCollector(source, coroutineScope.currentContext())
        block(scope)
    }
}
