/*
 * Measures its one child once at the incoming constraints, then reports a layout size taken from a
 * size animation. That animation's target depends on the enter/exit phase: the pre-enter and
 * post-exit sizes come from the optional expand and shrink changes applied to the content size. An
 * offset animation runs alongside and is nonzero only while exiting with a resolved alignment that
 * differs from the current one. ChildPlacer places the child at the alignment offset inside the
 * animated size plus the animated offset. resolvedAlignment is mutable state read on each measure.
 */
package unnamed

internal class AnimatedSizeModifier(
    val sizeAnimation: StateTransition<EnterExitPhase>.ChildAnimation<PackedSize, AnimVector2>,
    val offsetAnimation: StateTransition<EnterExitPhase>.ChildAnimation<PackedOffset, AnimVector2>,
    val expand: LazyValue<SizeChange?>,
    val shrink: LazyValue<SizeChange?>,
    alignment: MutableValue<ContentAlignment?>,
) : MeasuringModifier() {

    val alignment: LazyValue<ContentAlignment?> = alignment

    var resolvedAlignment: ContentAlignment? = null

    val sizeTransitionSpec = SizeTransitionSpec(this)

    override fun MeasureContext.measure(
        measurable: RecordSource,
        constraints: Long
    ): MeasureOutcome {
        val placeable = measurable.openStream(constraints)
        val contentSize = sizeOf(placeable.width, placeable.height)

        val sizeAnimationValue = sizeAnimation.animate(sizeTransitionSpec) { targetState ->
            val preEnterSize = expand.value?.let { change -> change.resize(contentSize) } ?: contentSize
            val postExitSize = shrink.value?.let { change -> change.resize(contentSize) } ?: contentSize
            when (targetState) {
                EnterExitPhase.Entering -> preEnterSize
                EnterExitPhase.Shown -> contentSize
                EnterExitPhase.Exiting -> postExitSize
            }
        }.value

        val offsetAnimationValue = offsetAnimation.animate({ AnimationSpecs.offsetSpec }) { targetState ->
            when {
                // Any missing alignment, or no alignment change, keeps the child unshifted.
                resolvedAlignment == null -> PackedOffset.Zero
                alignment.value == null -> PackedOffset.Zero
                resolvedAlignment == alignment.value -> PackedOffset.Zero
                else -> when (targetState) {
                    EnterExitPhase.Entering -> PackedOffset.Zero
                    EnterExitPhase.Shown -> PackedOffset.Zero
                    EnterExitPhase.Exiting -> shrink.value?.let { change ->
                        val endSize = change.resize(contentSize)
                        val targetOffset = alignment.value!!.align(contentSize, endSize, LayoutDir.Ltr)
                        val currentOffset = resolvedAlignment!!.align(contentSize, endSize, LayoutDir.Ltr)
                        // The shift is the gap between where the new and resolved alignments place
                        // the content within the shrunk size.
                        offsetOf(targetOffset.x - currentOffset.x, targetOffset.y - currentOffset.y)
                    } ?: PackedOffset.Zero
                }
            }
        }.value

        // The alignment offset is recomputed against the current animated size each frame.
        val offset = resolvedAlignment?.align(contentSize, sizeAnimationValue, LayoutDir.Ltr) ?: PackedOffset.Zero
        return layout(
            sizeAnimationValue.width, sizeAnimationValue.height,
            ChildPlacer(
                placeable = placeable,
                offset = offset,
                animationValue = offsetAnimationValue
            )
        )
    }
}

private class ChildPlacer(
    val placeable: MeasuredContent,
    val offset: PackedOffset,
    val animationValue: PackedOffset,
) : (PlacementContext) -> Unit {

    override fun invoke(scope: PlacementContext) = with(scope) {
        placeable.place(
            animationValue.x + offset.x,
            animationValue.y + offset.y
        )
    }
}
