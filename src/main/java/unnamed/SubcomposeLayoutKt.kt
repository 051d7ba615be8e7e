/*
 * Sets up a layout node whose children are measured through a remembered MeasureState. The outer
 * function works out per-argument change bits and skips when nothing changed. Otherwise it
 * remembers the state across compositions and passes it, with the shifted bits, to the content
 * function. The content function creates or reuses the node, pushes the modifier, measure policy,
 * density, layout direction and view configuration into it, and on a non-skipped pass forces every
 * slot to recompose and requests a remeasure. Both functions register a restart block that calls
 * them again with bit 1 set.
 */
package unnamed

fun magicSubcompose(
    modifier: UiModifier?,
    measurePolicy: SlotMeasureScope.(MeasureConstraints) -> LayoutMeasureResult,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.startRestartGroup(-607851684)
    var currentModifier = modifier
    val modifierDefaulted = defaults and 1
    // Bits telling which arguments may have changed since the last composition
    var dirty = if (modifierDefaulted != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.changed(currentModifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // Uses the measure policy's own bits: 48 when defaulted, otherwise 32 when changed and 16
        // when unchanged.
        dirty = dirty or if (restartComposer.changed(measurePolicy)) 32 else 16
    }
    // Skipping needs bits 0x12 under mask 0x5b. An unchanged modifier (2) with an unchanged policy
    // (16) gives 0x12 and can skip. A changed policy (32) leaves 0x02, and a set bit 1 from a
    // restart also breaks the match, so both run.
    if (((dirty and 0x5b) xor 0x12) == 0 && restartComposer.canSkip()) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = UiModifier.EMPTY
        }
        restartComposer.startReplaceableGroup(-3687241)
        // The slot sentinel marks a first composition; only then is a new MeasureState created and
        // stored, so later passes get the same state back.
        var remembered = restartComposer.nextSlot()
        if (remembered === UiComposer.EMPTY) {
            remembered = MeasureState()
            restartComposer.updateValue(remembered)
        }
        restartComposer.end(false)
        val state = remembered as MeasureState
        // Moves each argument's bits one slot to the right for the callee, whose first parameter
        // is the state. For example dirty 0x12 shifts to 0x90 and becomes 0x10 or 8 or 0x80, which
        // is 0x98.
        val shifted = dirty shl 3
        magicSubcomposeLayoutContent(
            state,
            currentModifier,
            measurePolicy,
            restartComposer,
            (shifted and 0x70) or 8 or (shifted and 0x380),
            0
        )
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartModifier = currentModifier
        // Captures the modifier after defaulting and sets bit 1, so a restart never skips.
        scope.block = { nextComposer: UiComposer, _: Int ->
            magicSubcompose(restartModifier, measurePolicy, nextComposer, changed or 1, defaults)
        }
    }
}

fun magicSubcomposeLayoutContent(
    state: MeasureState,
    modifier: UiModifier?,
    measurePolicy: SlotMeasureScope.(MeasureConstraints) -> LayoutMeasureResult,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.startRestartGroup(-607850265)
    val actualModifier = if ((defaults and 2) != 0) UiModifier.EMPTY else modifier
    // The state keeps this composition's context for the subcompositions it drives.
    state.compositionContext = ComposableFunctions.rememberCompositionContext(restartComposer)
    // Keyed on the state, so the disposable it returns lives as long as that same state object.
    Effects.disposableEffect(state, { _: DisposableScope ->
        MeasureStateDisposable(state)
    }, restartComposer)
    val materializedModifier = ComposedModifiers.materialize(restartComposer, actualModifier)
    val density = restartComposer.consume(CompositionLocals.LOCAL_DENSITY) as ScreenDensity
    val layoutDirection = restartComposer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as DirectionOfLayout
    val viewConfiguration = restartComposer.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewSettings
    val constructor = LayoutTreeNode.CONSTRUCTOR

    restartComposer.startReplaceableGroup(-2103250935)
    if (restartComposer.applier !is NodeApplier) {
        ComposableFunctions.invalidApplier()
    }
    // A node is built only while inserting, and the init block runs only then. On recomposition
    // the existing node is reused.
    restartComposer.startNode()
    if (restartComposer.inserting) {
        restartComposer.createNode { constructor() }
    } else {
        restartComposer.useNode()
    }
    val initBlock = state.initNode
    if (restartComposer.inserting) {
        restartComposer.applyChange(Unit, InitBlockAdapter(initBlock))
    }
    // Each property goes through the node updater with its own setter. The measure policy uses the
    // state's setter instead of a shared one.
    NodeUpdater.set(restartComposer, materializedModifier, NodeSetters.SET_MODIFIER)
    NodeUpdater.set(restartComposer, measurePolicy, state.setMeasurePolicy)
    NodeUpdater.set(restartComposer, density, NodeSetters.SET_DENSITY)
    NodeUpdater.set(restartComposer, layoutDirection, NodeSetters.SET_LAYOUT_DIRECTION)
    NodeUpdater.set(restartComposer, viewConfiguration, NodeSetters.SET_VIEW_CONFIGURATION)
    // Closes the node first and then the replaceable group opened before it, in reverse order of
    // opening.
    restartComposer.end(true)
    restartComposer.end(false)
    if (!restartComposer.canSkip()) {
        // Registered only when this pass ran, so it forces all slots to recompose and asks for a
        // remeasure unless one is already pending. Nothing happens if the state has no node yet.
        Effects.sideEffect({
            state.node?.let { node ->
                state.slots
                    .values
                    .forEach { it.forceRecompose = true }
                if (node.layoutState != LayoutTreeNode.NodeLayoutState.NeedsRemeasure) {
                    node.requestRemeasure()
                }
            }
            Unit
        }, restartComposer)
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = { nextComposer: UiComposer, _: Int ->
            magicSubcomposeLayoutContent(state, actualModifier, measurePolicy, nextComposer, changed or 1, defaults)
        }
    }
}
