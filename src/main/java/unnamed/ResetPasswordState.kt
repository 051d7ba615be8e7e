package unnamed

/**
 * State of the reset-password screen: a warning, a success message, and whether to hide the
 * keyboard. The defaults show nothing.
 */
data class ResetPasswordState(
    val error: String? = null,
    val message: String? = null,
    val hideKeyboard: Boolean = false
)
