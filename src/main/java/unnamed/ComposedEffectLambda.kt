/*
 * Builds a composed modifier that remembers a ComposedState made from the current view
 * configuration and density, then launches content against that state in a LaunchedEffect.
 */
package unnamed

fun Modifier2.composedEffect(
    key1: Any?, key2: Any?,
    content: suspend ChannelSource.() -> Unit
): Modifier2 {
    return composed { composer: Composer, _: Int ->
        composer.startReplaceableGroup(674422863)
        val density = composer.consume(LocalDensity)
        val viewConfiguration = composer.consume(LocalViewConfiguration)
        composer.startReplaceableGroup(-3686930)
        // Recreated whenever the density changes
        val invalid = composer.changed(density)
        var value = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, which is the case on first
        // composition.
        if (invalid || value === Composer.Empty) {
            value = ComposedState(viewConfiguration, density)
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup()
        val richNotificationsChannel = value as ComposedState
        // The effect is keyed on this modifier, key1 and key2, not on the remembered state itself.
        LaunchedEffect(this, key1, key2, {
            content(richNotificationsChannel)
        }, composer)
        composer.endReplaceableGroup()
        richNotificationsChannel
    }
}
