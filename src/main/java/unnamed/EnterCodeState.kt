/*
 * UI state holding an optional error message; null means no error.
 */
package unnamed

data class EnterCodeState(
    val error: String? = null
)
