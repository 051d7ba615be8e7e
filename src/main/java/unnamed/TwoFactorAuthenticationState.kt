/*
 * Immutable state with optional error text plus loading and enabled flags, both false by default.
 */
package unnamed

data class TwoFactorAuthenticationState(
    val error: String? = null,
    val loading: Boolean = false,
    val enabled: Boolean = false
)
