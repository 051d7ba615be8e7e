/*
 * Runs a block in place through its queue when the immediate main dispatcher needs no dispatch and
 * the queue is neither busy nor disabled. isDispatchNeeded reports the negation of that same test.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

class SerialDispatcher : CoroutineDispatcherType() {

    @JvmField
    val queue = RunnableQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val immediate = Dispatchers.main.immediate
        if (!immediate.isDispatchNeeded(context) && !(queue.busy || !queue.enabled)) {
            check(queue.pending.offer(block)) { "cannot enqueue any more runnables" }
            queue.drain()
        } else {
            // In every other case, the block goes to the immediate main dispatcher wrapped
            // together with the queue.
            immediate.dispatch(context, QueueRunnable(0, queue, block))
        }
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        if (Dispatchers.main.immediate.isDispatchNeeded(context)) {
            return true
        }
        return queue.busy || !queue.enabled
    }
}
