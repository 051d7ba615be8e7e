/*
 * Whenever modifier locals change, this node stores the read scope and reads the request flag. It
 * then requests or clears focus on its node, depending on canFocus from the default factory.
 */
package unnamed

class FocusTargetModifierNode : InspectableModifier(NoInspectorInfo), FocusModifierNode {

    var focusedChild: FocusNode? = null
    var focusState: FocusStateValue = FocusStateValue.Inactive
    lateinit var focusNode: FocusNode

    lateinit var focusProperties: ModifierScope
    var hasFocusRequest: Boolean = false

    override fun onModifierLocalsChanged(modifierLocalReadScope: ModifierNode) {
        this.focusProperties = modifierLocalReadScope
        hasFocusRequest = modifierLocalReadScope.read(DefaultFlagKey)
        // focusNode is lateinit, so reading it before assignment throws.
        val focusNode = focusNode
        when {
            modifierLocalReadScope.read(DefaultFactoryHolder.DEFAULT_FACTORY).canFocus -> focusNode.requestFocus()
            else -> focusNode.clearFocus()
        }
    }

}
