/*
 * Wraps a NodeModifier in the layout tree. On attach, if the node has pointer input,
 * modifier.onNodeUpdated runs inside the owner's snapshot read observation. onInvalidate is the
 * callback that observation receives.
 */
package unnamed

class ModifierNode(
    wrapped: LayoutNodeWrapper,
    modifier: NodeModifier,
) :
    ModifierNodeWrapper<NodeModifier>(modifier, wrapped),
    ModifierNodeHolder {
    override fun LocalKey.current(): Any? = readLocal(this)

    override fun onDetach() {
        super.onDetach()
    }

    fun observeInvalidations() {
        // Nodes without pointer input never register an observation.
        if (!hasPointerInput()) return
        requireLayoutOwner(layoutNode)
            .snapshotObserver
            .observeReads(this, onInvalidate) {
                // onInvalidate calls observeInvalidations again on the node it gets, which re-runs
                // this block and registers its reads anew.
                modifier.onNodeUpdated(this)
            }
    }

    override fun onAttach() {
        super.onAttach()
        observeInvalidations()
    }

    companion object {
        @JvmField
        val onInvalidate: ObserverInvalidator = ObserverInvalidator
    }
}
