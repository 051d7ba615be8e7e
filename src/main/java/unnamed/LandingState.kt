/*
 * Holds a loading flag, true by default, and an optional error message.
 */
package unnamed

data class LandingState(val loading: Boolean = true, val error: String? = null)
