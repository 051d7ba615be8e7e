/*
 * A layout modifier that limits a child to optional minimum and maximum widths and heights, any of
 * which may be Dp.Unspecified. calculateConstraints turns these bounds into pixel constraints.
 * measure combines them with the incoming constraints, measures the single child, takes the
 * child's size and places it at the origin. The four intrinsic methods fit the child's intrinsic
 * sizes into the same range. Equality compares all four bounds and enforceIncoming.
 */
package unnamed

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

internal class SizeInModifier(
    val minWidth: Float = Dp.Unspecified.value,
    val minHeight: Float = Dp.Unspecified.value,
    val maxWidth: Float = Dp.Unspecified.value,
    val maxHeight: Float = Dp.Unspecified.value
) : LayoutModifier, InspectorValueInfo(noInspectorInfo) {
    val enforceIncoming: Boolean = true

    override fun MeasureScope.measure(
        measurable: RecordSource,
        constraints: Constraints
    ): MeasureResult {
        val wrappedConstraints = calculateConstraints()
        // enforceIncoming is true, so the range from calculateConstraints is combined with the
        // incoming constraints through constrain.
        val resolvedConstraints = if (enforceIncoming) {
            constraints.constrain(wrappedConstraints)
        } else {
            val resolvedMinWidth = if (!Dp.equals(minWidth, Dp.Unspecified.value)) {
                wrappedConstraints.minWidth
            } else {
                constraints.minWidth.coerceAtMost(wrappedConstraints.maxWidth)
            }
            val resolvedMaxWidth = if (!Dp.equals(maxWidth, Dp.Unspecified.value)) {
                wrappedConstraints.maxWidth
            } else {
                constraints.maxWidth.coerceAtLeast(wrappedConstraints.minWidth)
            }
            val resolvedMinHeight = if (!Dp.equals(minHeight, Dp.Unspecified.value)) {
                wrappedConstraints.minHeight
            } else {
                constraints.minHeight.coerceAtMost(wrappedConstraints.maxHeight)
            }
            val resolvedMaxHeight = if (!Dp.equals(maxHeight, Dp.Unspecified.value)) {
                wrappedConstraints.maxHeight
            } else {
                constraints.maxHeight.coerceAtLeast(wrappedConstraints.minHeight)
            }
            Constraints(
                resolvedMinWidth,
                resolvedMaxWidth,
                resolvedMinHeight,
                resolvedMaxHeight
            )
        }
        // The child is measured once with the resolved constraints, and the modifier's reported
        // size is exactly the child's size.
        val placeable = measurable.openStream(resolvedConstraints)
        return layoutWithoutLines(
            placeable.width,
            placeable.height
        ) {
            placeable.place(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val wrappedConstraints = calculateConstraints()
        // When hasFixedWidth holds, maxWidth is returned without asking the child. Otherwise the
        // child's intrinsic width is clamped into the range, so a range of 50..100 with a child at
        // 120 gives 100.
        return if (wrappedConstraints.hasFixedWidth) {
            wrappedConstraints.maxWidth
        } else {
            wrappedConstraints.constrainWidth(measurable.maxIntrinsicWidth(height))
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val wrappedConstraints = calculateConstraints()
        return if (wrappedConstraints.hasFixedWidth) {
            wrappedConstraints.maxWidth
        } else {
            wrappedConstraints.constrainWidth(measurable.minIntrinsicWidth(height))
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val wrappedConstraints = calculateConstraints()
        // Heights follow the same rule as the widths above.
        return if (wrappedConstraints.hasFixedHeight) {
            wrappedConstraints.maxHeight
        } else {
            wrappedConstraints.constrainHeight(measurable.maxIntrinsicHeight(width))
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val wrappedConstraints = calculateConstraints()
        return if (wrappedConstraints.hasFixedHeight) {
            wrappedConstraints.maxHeight
        } else {
            wrappedConstraints.constrainHeight(measurable.minIntrinsicHeight(width))
        }
    }

    /**
     * Unspecified bounds become 0 for a minimum and Int.MAX_VALUE for a maximum. Negative maximums
     * are raised to 0, and each minimum is cut to its maximum and kept at 0 or above. For example,
     * if roundToPx gives 200 for maxWidth and 300 for minWidth, the minimum width becomes 200.
     */
    fun Density.calculateConstraints(): Constraints {
        val maxWidthPx =
            if (!Dp.equals(maxWidth, Dp.Unspecified.value))
                maxWidth.coerceAtLeast(0f).roundToPx()
            else Int.MAX_VALUE
        val maxHeightPx =
            if (!Dp.equals(maxHeight, Dp.Unspecified.value))
                maxHeight.coerceAtLeast(0f).roundToPx()
            else Int.MAX_VALUE
        // An unbounded minimum is treated as no minimum
        val minWidthPx =
            if (!Dp.equals(minWidth, Dp.Unspecified.value))
                minWidth.roundToPx()
                    .coerceAtMost(maxWidthPx).coerceAtLeast(0)
                    .let { if (it != Int.MAX_VALUE) it else 0 }
            else 0
        val minHeightPx =
            if (!Dp.equals(minHeight, Dp.Unspecified.value))
                minHeight.roundToPx()
                    .coerceAtMost(maxHeightPx).coerceAtLeast(0)
                    .let { if (it != Int.MAX_VALUE) it else 0 }
            else 0
        return Constraints(
            minWidthPx, maxWidthPx,
            minHeightPx, maxHeightPx
        )
    }

    /**
     * Bounds are compared with Dp.equals rather than with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SizeInModifier) return false
        return Dp.equals(minWidth, other.minWidth) &&
            Dp.equals(minHeight, other.minHeight) &&
            Dp.equals(maxWidth, other.maxWidth) &&
            Dp.equals(maxHeight, other.maxHeight) &&
            enforceIncoming == other.enforceIncoming
    }

    override fun hashCode(): Int {
        var result = Dp.hashCode(minWidth)
        result = 31 * result + Dp.hashCode(minHeight)
        result = 31 * result + Dp.hashCode(maxWidth)
        result = 31 * result + Dp.hashCode(maxHeight)
        return 31 * result
    }
}
