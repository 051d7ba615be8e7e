/*
 * Modifier with no inspector info that exposes its constructor's focus requester as
 * focusRequester2.
 */
package unnamed

class FocusRequesterModifier(val focusRequester: FocusRequester) : InspectableModifier(noInspectorInfo), FocusModifier2 {
    override val focusRequester2: FocusRequester
        get() = focusRequester
}
