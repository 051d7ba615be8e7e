package unnamed

/**
 * Reacts to a sharing command: starts collecting upstream, does nothing, or
 * restores the replay state to the initial value.
 */
class StateEventCollectLambda(
    private val flow: Stream<Any?>,
    private val collector: Source<Any?>,
    private val initialValue: Any
) : suspend (StateEvent) -> Unit {

    override suspend operator fun invoke(event: StateEvent) {
        when (event) {
            StateEvent.COLLECT -> flow.collect(collector)
            // Markers.noValue means there is nothing to restore, so the collector is completed
            // rather than given a value.
            StateEvent.EMIT -> if (initialValue === Markers.noValue) {
                collector.complete()
            } else {
                collector.emit(initialValue)
            }
            StateEvent.IDLE -> { /* nothing */ }
        }
    }
}
