/*
 * Builds a composed modifier that reads density and touch configuration from composition locals,
 * remembers a ComposedState made from them, and launches block through an effect with that state
 * and key as its two keys.
 */
package unnamed

val emptyState: OrderBatch = OrderBatch(emptyList())

fun ModifierChain.composed(
    key: Any?,
    block: suspend ChannelSource.() -> Unit
): ModifierChain = buildComposed(this, InspectorDefaults.none) { _: ModifierChain, composer: RecomposeHost, _: Int ->
    composer.startGroup(674421615)
    val density = composer.consume(LocalValues.localDensity) as ScreenDensity
    val touchSlop = composer.consume(LocalValues.localTouchConfiguration) as TouchConfiguration
    composer.startGroup(-3686930)
    // The state is recreated whenever the density changes.
    val densityChanged = composer.changed(density)
    var remembered = composer.rememberedValue()
    // RecomposeHost.empty marks the first composition, when nothing is remembered yet; a change in
    // touch configuration alone keeps the old state.
    if (densityChanged || remembered === RecomposeHost.empty) {
        remembered = ComposedState(touchSlop, density)
        composer.updateRememberedValue(remembered)
    }
    composer.endGroup()
    val state = remembered as ComposedState
    val effectBlock = ComposedEffectBlock(state, block, state, null)
    launchedEffectTwoKeys(state, key, effectBlock, composer)
    composer.endGroup()
    state
}
