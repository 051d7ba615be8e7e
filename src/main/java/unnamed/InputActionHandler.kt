/*
 * Forwards progress deltas to an optional callback, and runs input processing through origin at
 * UserInput priority with a CollectingCoroutine that holds this handler and the block.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class InputActionHandler(
    private val origin: CoroutineScopeHolder
) : ProgressListener, InputRequestHandler {

    /**
     * Null until set; progress reported while it is null is dropped.
     */
    var callback: ProgressReporter? = null

    override fun onProgress(delta: Float, position: Long) {
        callback?.report(delta)
    }

    override fun processInput(block: PageCollector, collector: PagedFlowCollector): Any {
        val result = origin.runWithPriority(DragPolicy.UserInput, CollectingCoroutine(this, block, null), collector)
        // A suspension marker is handed back to the caller unchanged
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        // Any result other than the suspension marker becomes Unit.
        return Unit
    }
}
