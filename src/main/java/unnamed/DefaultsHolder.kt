/*
 * Holds one shared default policy state built from the default ColorValue.
 */
package unnamed

object DefaultsHolder {
    @JvmField
    public val defaultInstance = createPolicyState { ColorValue(ColorValue.defaultValue) }
}
