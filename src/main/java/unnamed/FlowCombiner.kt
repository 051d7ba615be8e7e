/*
 * Combines several flows into arrays of their latest values. One launched coroutine per flow sends
 * indexed values into a shared channel, and the combine loop stores each value in its flow's slot
 * of a results array. Transform is called only after every flow has produced at least one value. A
 * shared countdown lets the last collector to finish close the channel, which ends the loop. Each
 * round drains buffered values until a flow repeats, so a burst of updates from different flows
 * yields one emission.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class FlowCombiner(
    private val flows: Array<Flow<Any?>>,
    private val resultsFactory: () -> Array<Any?>?,
    private val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {
    suspend fun CoroutineScope.combine() {
        val size = flows.size
        // With no flows, nothing is launched and nothing is ever emitted.
        if (size == 0) return
        val results = Array<Any?>(size) { UNINITIALIZED }
        val channel = Channel<IndexedValue<Any?>>(size)
        val latch = AtomicInteger(size)
        repeat(size) { index ->
            launch {
                FlowCollectorJob(flows, index, latch, channel).run()
            }
        }
        // Updated marks which slots changed in the current round by storing the round number, so
        // the marks never need clearing between rounds.
        val updated = ByteArray(size)
        var iteration = 1.toByte()
        var remaining = size
        while (true) {
            var result = channel.receiveCatching().getOrNull() ?: return
            // Drain buffered values until one flow delivers twice in the same round
            while (true) {
                val index = result.index
                val oldValue = results[index]
                results[index] = result.value
                if (oldValue === UNINITIALIZED) {
                    remaining--
                }
                // The repeated value has already overwritten the slot above, so with flows A and B
                // and buffered values A1, A2, the round stores A1, then A2, and emits once with
                // A2.
                if (updated[index] == iteration) {
                    break
                }
                updated[index] = iteration
                result = channel.tryReceive().getOrNull() ?: break
            }
            // Only emit once every flow has produced at least one value
            if (remaining == 0) {
                // When the factory returns null, transform receives the live results array, which
                // later rounds keep overwriting.
                val copy = resultsFactory()
                if (copy == null) {
                    transform.invoke(collector, results)
                } else {
                    results.copyInto(copy)
                    transform.invoke(collector, copy)
                }
            }
            ++iteration
        }
    }

    class FlowCollectorJob(
        private val flows: Array<Flow<Any?>>,
        private val index: Int,
        private val latch: AtomicInteger,
        private val channel: Channel<IndexedValue<Any?>>
    ) {
        suspend fun run() {
            try {
                flows[index].collect(IndexedCollector(channel, index))
            } finally {
                // The last finished flow closes the channel
                if (latch.decrementAndGet() == 0) channel.close(null)
            }
        }

        class IndexedCollector(
            private val channel: Channel<IndexedValue<Any?>>,
            private val index: Int
        ): FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                channel.send(IndexedValue(index, value))
                // Yielding after each send gives the combining loop and other collectors a chance
                // to run between emissions.
                yield()
            }
        }
    }
}
