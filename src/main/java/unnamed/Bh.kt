/*
 * Emits one layout node for a padded row. The modifier combines a minimum size with padding, and
 * the measure policy comes from a center arrangement with vertical centering. Density, layout
 * direction and view configuration are read from composition locals and written to the node. The
 * content lambda is then called inside the node with a fixed scope instance. Every group and the
 * node are closed in reverse order at the end, so an early return between them would leave them
 * unbalanced.
 */
package unnamed

// Lays out the content in a padded row with a minimum size, centered vertically.
class PaddedContentLambda(
    private val paddingValues: PaddingValues,
    private val content: (TransactionLayoutScope, Composer, Int) -> Unit,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This skips only when changed masked with 11 equals 2: changed 2 gives 0 and may skip,
        // while changed 3 gives 1 and recomposes.
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier2
                .defaultMinSize(Sizes.minWidth, Sizes.minHeight)
                .then(PaddingModifier(paddingValues))
            val contentAlignment = Arrangements.center
            val verticalAlignment = Alignments.centerVertically
            // This moves bits 28 to 30 of changedFlags down into 0x1c00 and sets 0x1b0, so
            // changedFlags 0 gives 0x1b0.
            val rowFlags = ((changedFlags shr 18) and 0x1c00) or 0x1b0
            composer.startReplaceableGroup(-1989997165)
            val measurePolicy =
                rowMeasurePolicy(contentAlignment, verticalAlignment, composer)
            composer.startReplaceableGroup(1376089394)
            val density =
                composer.consume(CompositionLocals.localDensity)
            val layoutDirection = composer.consume(CompositionLocals.localLayoutDirection)
            val viewConfiguration =
                composer.consume(CompositionLocals.localViewConfiguration)
            val factory = UiNode.nodeFactory
            val modifierMaterialize = materializerOf(modifier)
            // Bits 1 to 3 of rowFlags are always clear, so this evaluates to 6.
            val layoutFlags = ((((rowFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
            if (composer.applier !is NodeApplier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created while inserting; otherwise the existing node at this position
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            NodeUpdater.set(composer, measurePolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, density, UiNode.setDensity)
            NodeUpdater.set(composer, layoutDirection, UiNode.setLayoutDirection)
            NodeUpdater.set(composer, viewConfiguration, UiNode.setViewConfiguration)
            composer.enableReusing()
            modifierMaterialize.invoke(
                SkippableNodeUpdater(composer),
                composer,
                (layoutFlags shr 3) and 0x70
            )
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-326682362)
            if (((((layoutFlags shr 9) and 14) and 11) xor 2) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val scopeInstance = TransactionLayoutScopeInstance
                content(
                    scopeInstance,
                    composer,
                    ((rowFlags shr 6) and 0x70) or 6
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
