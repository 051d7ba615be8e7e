/*
 * Combines an option with a flag by returning the flag and ignoring the option.
 */
package unnamed

class SecondBooleanSelector : (Option<*>, Boolean) -> Boolean {
    override fun invoke(option: Option<*>, can: Boolean) = can
}
