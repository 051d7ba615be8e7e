/*
 * Holds optional error text and an enabled flag, false by default.
 */
package unnamed

data class VerifyPasswordState(
    val error: String? = null,
    val enabled: Boolean = false,
)
