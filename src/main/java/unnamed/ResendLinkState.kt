/*
 * Immutable state holding an optional message and an optional error, both null by default.
 */
package unnamed

data class ResendLinkState(
    val message: String? = null,
    val error: String? = null
)
