package unnamed

class FocusStateNode(
    wrapped: LayoutNodeWrapper,
    focusModifier: FocusModifier
) : ModifierNodeWrapper<FocusModifier>(focusModifier, wrapped) {

    /**
     * Sets the modifier's focus state from the nearest focus node, or to inactive when there is none.
     */
    override fun updateFocus() {
        super.updateFocus()
        // The wrapped node is tried first; the layout tree is searched only when that gives null.
        val parent = wrapped.getWrappedNode(false) ?: findFocusNode(layoutNode)
        modifier.setFocusState(
            (parent?.modifier as FocusTargetModifierNode?)?.focusState ?: FocusStateValue.Inactive
        )
    }

    /**
     * Passes the focus state to the modifier, and on to the base class only when the local flag is set.
     */
    override fun onFocusChanged(focusState: FocusEvent) {
        // The modifier is updated even when forwarding is off; a missing or non-Boolean local
        // makes the cast throw.
        modifier.setFocusState(focusState)
        if (readLocal(FocusLocals.forwardFocusChange) as Boolean) super.onFocusChanged(focusState)
    }
}
