/*
 * Measures the child inside the incoming constraints shrunk by the total padding, then sizes
 * itself to the child plus the padding, clamped to the original constraints. The child is placed
 * at the left and top padding. Equality and hash depend only on the padding values.
 */
package unnamed

class PaddingModifier2(
    val paddingValues: Scope2
) : LayoutModifier, InspectableModifier(InspectorInfo.none) {

    override fun measure(
        measureScope: MeasureScope,
        measurable: RecordSource,
        constraints: Long
    ): MeasureResult {
        val direction = measureScope.layoutDirection
        require(
            paddingValues.leftPadding(direction).compareTo(0f) >= 0 &&
                paddingValues.topPadding().compareTo(0f) >= 0 &&
                paddingValues.rightPadding(measureScope.layoutDirection).compareTo(0f) >= 0 &&
                paddingValues.bottomPadding().compareTo(0f) >= 0
        ) { "Padding must be non-negative" }

        val horizontal = measureScope.run {
            roundToPx(paddingValues.leftPadding(layoutDirection)) + roundToPx(paddingValues.rightPadding(layoutDirection))
        }
        val vertical = measureScope.run {
            roundToPx(paddingValues.topPadding()) + roundToPx(paddingValues.bottomPadding())
        }

        // Negative offsets take the padding out of the bounds, so 8 px on each side moves the
        // width bounds by -16.
        val placeable =
            measurable.openStream(LayoutConstraints.offset(constraints, -horizontal, -vertical))
        // Adding the padding back and clamping keeps the size in range, so a child 84 wide plus 16
        // gives 100.
        val width = LayoutConstraints.constrainWidth(placeable.width + horizontal, constraints)
        val height = LayoutConstraints.constrainHeight(placeable.height + vertical, constraints)
        return measureScope.layout(width, height) {
            placeable.placeRelative(
                measureScope.roundToPx(paddingValues.leftPadding(measureScope.layoutDirection)),
                measureScope.roundToPx(paddingValues.topPadding())
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        other as? PaddingModifier2 ?: return false

        return paddingValues == other.paddingValues
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }
}
