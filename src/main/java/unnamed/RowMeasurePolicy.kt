/*
 * Measures all children with the same constraints and sizes the layout to the widest width and
 * tallest height among them. That size is written to the shared transition state as a packed
 * DpValue before layout, and every child is placed at the origin. Each intrinsic query returns the
 * largest matching intrinsic among the children, or 0 when there are none.
 */
package unnamed

class RowMeasurePolicy(private val scope: TransitionState<DpValue>) : IntrinsicMeasurePolicy {

    override fun minIntrinsicWidth(
        intrinsicScope: IntrinsicMeasureScope,
        measurables: List<RecordSource>,
        availableHeight: Int
    ): Int {
        // maxOrNull gives null for no children, so the elvis returns 0.
        return measurables.asSequence().map(MinIntrinsicWidthFunction(availableHeight)).maxOrNull() ?: 0
    }

    override fun measure(
        measureScope: MeasureScope,
        measurables: List<RecordSource>,
        constraints: Long
    ): MeasureResult {
        val placeables = measurables.map { it.openStream(constraints) }
        // Width and height maxima are taken independently. Children 100x20 and 60x50 give 100x50.
        val maxWidth = placeables.maxByOrNull { it.width }?.width ?: 0
        val maxHeight = placeables.maxByOrNull { it.height }?.height ?: 0
        // Publishes the measured size on every measure pass, so state observers see it.
        scope.state.value = DpValue(PackedOffsetFactory.pack(maxWidth, maxHeight))
        return MeasureScope.CC.layout(measureScope, maxWidth, maxHeight) {
            for (placeable in placeables) {
                // Children overlap, since none is offset.
                Placeable.PlacementScope.place(this, placeable, 0, 0)
            }
        }
    }

    override fun minIntrinsicHeight(
        intrinsicScope: IntrinsicMeasureScope,
        measurables: List<RecordSource>,
        availableWidth: Int
    ): Int {
        return measurables.asSequence().map(MinIntrinsicHeightFunction(availableWidth)).maxOrNull() ?: 0
    }

    override fun maxIntrinsicWidth(
        intrinsicScope: IntrinsicMeasureScope,
        measurables: List<RecordSource>,
        availableHeight: Int
    ): Int {
        return measurables.asSequence().map(MaxIntrinsicWidthFunction(availableHeight)).maxOrNull() ?: 0
    }

    override fun maxIntrinsicHeight(
        intrinsicScope: IntrinsicMeasureScope,
        measurables: List<RecordSource>,
        availableWidth: Int
    ): Int {
        return measurables.asSequence().map(MaxIntrinsicHeightFunction(availableWidth)).maxOrNull() ?: 0
    }
}
