/*
 * Wraps a swipe offset updater as a drag scope whose drag runs the block with a drag policy, a
 * priority mutex and shared drag state.
 */
package unnamed

class DeltaDragger(onDelta: SwipeOffsetUpdater) : CoroutineScopeHolder {
    val onDelta: (Float) -> Unit = onDelta
    val dragState = DragStateHolder(this)
    val mutex = PriorityMutex()

    @Suppress("UNCHECKED_CAST")
    override suspend fun drag(
        dragPolicy: DragPolicy,
        block: suspend ProgressReporter.() -> Unit,
    ) {
        // The block runs inside two nested scoped runs, the inner one given MutexDragBlock with
        // this instance's mutex and dragState.
        runScoped {
            runScoped(
                MutexDragBlock(dragPolicy, mutex, block, dragState, null) as suspend TaskScope.() -> Unit
            )
        }
    }
}
