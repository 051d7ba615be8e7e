package unnamed

/**
 * The default colors, and the state that provides them.
 */
object DefaultColors {
    private val defaultValue: ColorScheme = ColorScheme(
        text = colorOf(0xFF4286F4),
        textDisabled = colorOf(0xFF4286F4).withAlpha(0.4f),
    )

    val lazyDefault = createPolicyState { defaultValue }
}
