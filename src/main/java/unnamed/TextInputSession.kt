package unnamed

class TextInputSession(
    private val textInputService: TextInputState,
    private val impl: PlatformTextInputService
) {

    /**
     * Indicates whether this [TextInputSession] is still the active session.
     */
    val isOpen: Boolean
        get() = textInputService.sessionRef.get() == this
}
