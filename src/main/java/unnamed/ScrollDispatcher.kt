/*
 * Forwards drag progress and scroll input to whichever ScrollLogic the mutable state holds at the
 * time of each call.
 */
package unnamed

internal class ScrollDispatcher(
     val scrollLogic: MutableState<ScrollLogic>
) : ProgressListener, InputRequestHandler {
    private var scrollPriority = ScrollPriorityDefaults.initial

    /**
     * Each drag step goes to performDrag with the stored priority, the delta, the position as an
     * offset, and the drag source kind.
     */
    override fun onProgress(delta: Float, position: Long) {
        scrollLogic.value.run {
            performDrag(
                scrollPriority,
                delta,
                PackedOffset(position),
                ScrollSourceKind.drag
            )
        }
    }

    /**
     * The collection runs inside a scroll at UserInput priority, so it runs under that priority
     * and ends when collect returns.
     */
    override suspend fun handleInput(range: PageCollector) {
        scrollLogic.value.scrollableState.scroll(MutationPriority.UserInput) {
            range.collect()
        }
    }
}
