package unnamed

/**
 * 啟動 [DelayedEmitter]，等待 [CollectScope.awaitConnectivity] 的結果後，發出對應的事件並清除 [stateFlow]。
 */
class ConnectivityCollector(
    val connectivity: CollectScope,
    val timeoutMs: Long,
    val collector: ActionFlow,
    val stateFlow: MutableCell<PressEvent?>,
    val predicate: LazyValue<() -> Boolean>,
) {
    suspend fun LaunchScope.collect() {
        // start a new press interaction and add it to the stream
        val delayedEmitter = DelayedEmitter(predicate, timeoutMs, collector, stateFlow)
        val result = launch {
            delayedEmitter.run()
        }
        // Suspend until the scope reports whether it is connected
        val connected = connectivity.awaitConnectivity()

        // The wait for connectivity comes first, so the emitter may already have finished and
        // stored its event.
        if (!result.isActive) {
            // The emitter has finished; end the stored event, if there is one.
            val delayedResult = stateFlow.value
            // No stored event means nothing was sent, so nothing is ended.
            if (delayedResult == null) {
                stateFlow.value = null
                return
            }
            val emitInteraction =
                if (connected) {
                    PressStart(delayedResult)
                } else {
                    PressCancel(delayedResult)
                }
            collector.send(emitInteraction)
            stateFlow.value = null
        } else {
            // The emitter is still running: stop it before deciding what to emit.
            result.cancel()
            // Joining ensures the cancelled emitter cannot write stateFlow after it is cleared
            // below.
            result.join() // Wait for cancellation to clean up.

            if (!connected) {
                stateFlow.value = null
                return
            }
            // No press has been sent yet, so a new press and its start go out back to back.
            val innerPress = PressEvent(timeoutMs)
            collector.send(innerPress)
            collector.send(PressStart(innerPress))
            stateFlow.value = null
        }
    }
}
