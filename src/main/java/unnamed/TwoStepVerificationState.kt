package unnamed

/**
 * The withdrawal code screen: the last server error, if any, and whether the code has a valid
 * length.
 */
data class TwoStepVerificationState(
    val error: String? = null,
    val codeValid: Boolean = false
)
