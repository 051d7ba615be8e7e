/*
 * Shared defaults: a default state and three padding presets. Small matches medium except the last
 * value (0.1 versus 0.12).
 */
package unnamed

object PaddingDefaults {
    val lazyDefault = createDefaultState { DefaultValues.defaultValue }
    val paddingLarge = PaddingValues(0.16f, 0.24f, 0.08f, 0.24f)
    val paddingMedium = PaddingValues(0.08f, 0.12f, 0.04f, 0.12f)
    val paddingSmall = PaddingValues(0.08f, 0.12f, 0.04f, 0.1f)
}
