/*
 * Builds a composed modifier without inspector info that takes one id from
 * ComposedModifierImpl.counter on first composition, keeps that id across recompositions, and
 * wraps it with merge and properties in a ComposedModifierImpl.
 */
package unnamed

fun Modifier2.createComposedModifier(merge: Boolean, properties: (PropertyReceiver) -> Unit): Modifier2 {
    return composed(InspectorInfo.NoInspectorInfo) { composer: Composer, _: Int ->
        composer.startReplaceableGroup(2121191606)
        composer.startReplaceableGroup(-3687241)
        // Remembered id, taken once from the shared counter
        var value = composer.rememberedValue()
        if (value === Composer.Empty) {
            value = ComposedModifierImpl.counter.addAndGet(1)
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup()
        val id = (value as Number).toInt()
        // A new instance is made on each recomposition, but it carries the same remembered id.
        val modifier = ComposedModifierImpl(id, merge, properties)
        composer.endReplaceableGroup()
        modifier
    }
}
