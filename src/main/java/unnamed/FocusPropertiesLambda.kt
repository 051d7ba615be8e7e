package unnamed

/**
 * Lets the node take focus unless the current mode is the active one.
 */
class FocusPropertiesLambda(val focusState: FocusModeProvider) : (ContextTag) -> Unit {
    override operator fun invoke(focusProperties: ContextTag) {
        val state = focusState.mode()
        // Any mode other than ACTIVE leaves the node focusable.
        val active = state == FocusModes.ACTIVE
        focusProperties.setFocusable(!active)
    }
}
