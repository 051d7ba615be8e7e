/*
 * Sends a new PressEvent and stores it in stateFlow, first waiting DELAY_MS when the predicate
 * holds.
 */
package unnamed

/**
 * 若 [predicate] 為真，先延遲 [DELAY_MS] 毫秒，再發出新的 [PressEvent] 並存入 [stateFlow]。
 */
class DelayedEmitter(
    val predicate: LazyValue<() -> Boolean>,
    val timeoutMs: Long,
    val collector: ActionFlow,
    val stateFlow: MutableCell<PressEvent?>,
) {
    suspend fun run() {
        // The predicate is read only when run starts.
        if (predicate.value.invoke()) {
            delay(DELAY_MS)
        }
        PressEvent(timeoutMs).also {
            collector.send(it)
            stateFlow.value = it
        }
    }
}
