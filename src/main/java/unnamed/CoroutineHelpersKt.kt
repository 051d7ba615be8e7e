/*
 * awaitFinalState waits on the order book until no order has isDone set. runCancellable repeats a
 * block while the job stays active and settles the order book after each run. On cancellation it
 * settles the order book again if the job is still active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

suspend fun OrderBook2.awaitFinalState() {
    if (orderBatch().orders.any { it.isDone }) {
        // If the first batch has no done orders, this returns at once without waiting.
        var batch = awaitState(CompletionState.Final)
        while (batch.orders.any { it.isDone }) {
            batch = awaitState(CompletionState.Final)
        }
    }
}

suspend fun ChannelSource.runCancellable(block: suspend ChannelSource.() -> Unit) {
    val context = coroutineContext
    while (context.isJobActive) {
        try {
            block()
        } catch (e: CancellationException) {
            // Still active: let the order book settle before rethrowing
            if (context.isJobActive) {
                withOrderBook { awaitFinalState() }
                throw e
            } else {
                // The job is no longer active, so the loop ends quietly instead of rethrowing.
                break
            }
        }
        try {
            withOrderBook { awaitFinalState() }
        } catch (e: CancellationException) {
            if (context.isJobActive) {
                withOrderBook { awaitFinalState() }
                throw e
            } else {
                break
            }
        }
    }
}
