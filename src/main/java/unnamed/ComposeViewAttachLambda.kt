/*
 * Composes a slot's content into a container: it reuses the slot's live composition or creates one
 * under the parent provider, sets the wrapped content and stores the composition back on the slot,
 * with the root marked layout-pending meanwhile.
 */
package unnamed

class ComposeViewAttachLambda(
    private val state: SubcompositionState,
    private val pendingOrCurrentSlot: SubcompositionState.Slot,
    private val container: UiNode
) : () -> Unit {

    override operator fun invoke() {
        val node = state.root
        node.isLayoutPending = true
        val content = pendingOrCurrentSlot.composable
        var composition = pendingOrCurrentSlot.composition
        // An unset provider throws before any composition is created.
        val provider = state.parentCompositionProvider
            ?: throw IllegalStateException("parent composition reference not set")
        val wrapper = createComposableLambda(-985539783, MemoizedValueHolder(content), true)
        // A missing or disposed composition is replaced by a new one for the container.
        if (composition == null || composition.isDisposed) {
            composition = composition(InlineClassHelper(container), provider)
        }
        composition.setContent(wrapper)
        pendingOrCurrentSlot.composition = composition
        node.isLayoutPending = false
    }
}
