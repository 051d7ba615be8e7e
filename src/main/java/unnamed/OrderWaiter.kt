/*
 * Suspending loops over entry batches from an OrderBook, each judging a whole batch at once.
 * processOrders consumes batches until none has a pressed entry; waitForFill returns a batch's
 * first entry once every entry passes the press check; awaitPendingOrder returns the first entry
 * once all non-stylus entries go from pressed to unpressed, or null on a stylus, out-of-bounds or
 * consumed entry. submitAndAwait runs a SubmitOrderWorker with a no-op handler.
 */
package unnamed

object OrderWaiter {
    // No-op handler handed to SubmitOrderWorker
    val unitLambda: suspend CollectScope.(PackedOffset) -> Unit = {}

    suspend fun processOrders(book: OrderBook) {
        var batch: OrderBatch = book.awaitBatch()
        do {
            val entries = batch.entries

            entries.forEach { entry: OrderEntry ->
                entry.consumeDownChange()
                // Changes are consumed before the pressed check, so the batch in which the last
                // entry lifts is consumed too.
                entry.consumePositionChange()
            }
            val noneLeft: Boolean = entries.none { entry: OrderEntry ->
                entry.pressed
            }
            if (noneLeft) break else batch = book.awaitBatch()
        } while (true)
    }

    suspend fun waitForFill(
        book: OrderBook, pointerUp: CompletionState, strict: Boolean
    ): OrderEntry {
        var batch: OrderBatch = book.awaitBatch(pointerUp)
        do {
            val entries = batch.entries
            val fill = entries.all { entry: OrderEntry ->

                if (strict) !entry.type.isStylus && !entry.previouslyPressed && entry.pressed
                else entry.isEnteringPress
            }
            if (fill) break else batch = book.awaitBatch(pointerUp)
        } while (true)
        val first = batch.entries[0]
        return first
    }

    suspend fun submitAndAwait(source: ChannelSource, function: Function1<PassConfig, Any?>) {
        CoroutineRunner.runCoroutine(SubmitOrderWorker(source, null, null, null, function, unitLambda))
    }

    suspend fun awaitPendingOrder(book: OrderBook): OrderEntry? {
        var batch: OrderBatch = book.awaitBatch(CompletionState.Main)

        do {
            val entries: List<OrderEntry> = batch.entries
            if (entries.all { entry: OrderEntry -> !entry.type.isStylus && entry.previouslyPressed && !entry.pressed }) {
                return entries[0]
            }

            if (entries.any { entry: OrderEntry ->
                    entry.type.isStylus || isOutOfTouchBounds(
                        entry, book.touchSize(), book.touchPadding()
                    )
                }) {

                return null
            }

            // Each round checks a Main batch, then a Final batch, then awaits the next Main batch;
            // an entry counted as consumed in the Final batch ends the wait with null.
            val finalBatch: OrderBatch = book.awaitBatch(CompletionState.Final)
            if (finalBatch.entries.any { entry: OrderEntry ->
                    isConsumed(entry)
                }) {
                return null
            }
            batch = book.awaitBatch(CompletionState.Main)
        } while (true)
    }
}
