/*
 * Enforces a minimum width and height on one child without changing its maximums. During
 * measurement, a minimum is raised only when the incoming minimum is zero, and it is clamped into
 * range. The intrinsic queries report the child's value raised to the same minimums. An
 * Unspecified dimension leaves that axis to the child.
 */
package unnamed

internal class MinSizeModifier(
        val minWidth: DpValue,
        val minHeight: DpValue
) : InspectableModifierBase(InspectorInfoDefaults.noInspectorInfo), MeasureModifier {
    override fun LayoutMeasureScope.measure(
            measurable: LayoutMeasurable,
            constraints: LayoutConstraints
    ): LayoutMeasureResult {
        // If minWidth rounds to 96 px and maxWidth is 80, the minimum becomes 80. A negative
        // result is raised to 0, and a nonzero incoming minimum is kept as it is.
        val minWidthPx = if (minWidth != DpValue.Unspecified && constraints.minWidth == 0) {
            minWidth.roundToPx().coerceAtMost(constraints.maxWidth).coerceAtLeast(0)
        } else {
            constraints.minWidth
        }
        val minHeightPx = if (minHeight != DpValue.Unspecified && constraints.minHeight == 0) {
            minHeight.roundToPx().coerceAtMost(constraints.maxHeight).coerceAtLeast(0)
        } else {
            constraints.minHeight
        }
        // Maximums pass through unchanged, so the child can still grow up to them.
        val placeable = measurable.measure(LayoutConstraints(
                minWidthPx, constraints.maxWidth, minHeightPx, constraints.maxHeight
        ))
        // The layout takes the child's measured size and places it at the origin.
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    /**
     * Intrinsic results are not clamped to any maximum, unlike in measure.
     */
    override fun LayoutMeasureScope.maxIntrinsicWidth(
            measurable: IntrinsicMeasurableItem,
            height: Int
    ): Int {
        return measurable.maxIntrinsicWidth(height).coerceAtLeast(
                if (minWidth != DpValue.Unspecified) minWidth.roundToPx() else 0
        )
    }

    override fun LayoutMeasureScope.maxIntrinsicHeight(
            measurable: IntrinsicMeasurableItem,
            width: Int
    ): Int {
        return measurable.maxIntrinsicHeight(width).coerceAtLeast(
                if (minHeight != DpValue.Unspecified) minHeight.roundToPx() else 0
        )
    }

    override fun LayoutMeasureScope.minIntrinsicHeight(
            measurable: IntrinsicMeasurableItem,
            width: Int
    ): Int {
        return measurable.minIntrinsicHeight(width).coerceAtLeast(
                if (minHeight != DpValue.Unspecified) minHeight.roundToPx() else 0
        )
    }

    override fun LayoutMeasureScope.minIntrinsicWidth(
            measurable: IntrinsicMeasurableItem,
            height: Int
    ): Int {
        return measurable.minIntrinsicWidth(height).coerceAtLeast(
                if (minWidth != DpValue.Unspecified) minWidth.roundToPx() else 0
        )
    }

    /**
     * Equality and hashing use only the two dimensions.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? MinSizeModifier ?: return false
        return minWidth == otherModifier.minWidth && minHeight == otherModifier.minHeight
    }

    override fun hashCode(): Int {
        return minWidth.hashCode() * 31 + minHeight.hashCode()
    }
}
