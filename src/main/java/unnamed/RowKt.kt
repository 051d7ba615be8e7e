/*
 * Supplies row measure policies. A shared default covers the default arrangement and alignment,
 * and other pairs get a policy kept by the composer. That policy is reused across recompositions
 * until the arrangement or the alignment changes.
 */
package unnamed

val DefaultRowMeasurePolicy: RowColumnMeasurePolicy =
    createMeasurePolicy(
        Arrangements.DefaultHorizontal.spacing,
        CrossAxisAlignment.Vertical(Alignments.DefaultVertical),
        LayoutOrientation.Horizontal,
        PlaceChildrenAction.instance,
    )

@PublishedApi
internal inline fun rowMeasurePolicy(
    horizontalArrangement: Arrangements.Horizontal,
    verticalAlignment: AxisAlignment.Vertical,
    composer: Composer,
): MeasurePolicy {
    // The policy is remembered per arrangement and alignment pair.
    composer.startReplaceableGroup(495203992)
    composer.startReplaceableGroup(-3686552)
    val invalid = composer.changed(horizontalArrangement) or composer.changed(verticalAlignment)
    var value = composer.rememberedValue()
    // The early return must also close the inner group before the outer one, or the composer's
    // group nesting breaks.
    if (!invalid && value !== Composer.Empty) {
        composer.endReplaceableGroup()
        val policy = value as MeasurePolicy
        composer.endReplaceableGroup()
        return policy
    }
    // The default pair skips building a policy and returns the shared one; any other pair gets a
    // new policy that places children by the given arrangement.
    value =
        if (horizontalArrangement == Arrangements.DefaultHorizontal && verticalAlignment == Alignments.DefaultVertical) {
            DefaultRowMeasurePolicy
        } else {
            createMeasurePolicy(
                horizontalArrangement.spacing,
                CrossAxisAlignment.Vertical(verticalAlignment),
                LayoutOrientation.Horizontal,
                HorizontalArrangeAction(horizontalArrangement),
            )
        }
    composer.updateRememberedValue(value)
    composer.endReplaceableGroup()
    val policy = value as MeasurePolicy
    composer.endReplaceableGroup()
    return policy
}
