/*
 * Ends any current interaction by emitting EndInteraction and clearing state, then emits and
 * stores a new StartInteraction, and lastly finishes the finalizer with null.
 */
package unnamed

class StateCollector(
    val state: Provider<StartInteraction?>,
    val producer: Channel?,
    val finalizer: BringIntoViewResponder,
) {
    suspend fun collect() {
        state.value?.let { source ->
            producer?.emit(EndInteraction(source))
            state.value = null
        }

        StartInteraction().also { source ->
            producer?.emit(source)
            state.value = source
        }

        finalizer.finish(null)
    }
}
