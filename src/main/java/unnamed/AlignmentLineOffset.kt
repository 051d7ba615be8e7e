/*
 * Pads a single child so that a chosen alignment line sits at least `before` from the start of the
 * axis across that line, and the child's far edge sits at least `after` beyond the line. Measuring
 * loosens the minimum on that axis, reads the line's position, computes two offsets clamped to the
 * available space, then sizes the layout and places the child. Equality and hashing use the line
 * and both paddings.
 */
package unnamed

import kotlin.math.max

internal class AlignmentLineOffset(
    val alignmentLine: AlignmentLine,
    val before: Dp,
    val after: Dp
) : InspectorValueInfo(
    NoInspectorInfo
),
    LayoutModifier {

    init {
        // Dp.Unspecified is accepted here and is later read as zero padding.
        require(before >= 0.dp || before == Dp.Unspecified) { "Padding from alignment line must " +
                "be a non-negative number" }
        require(after >= 0.dp || after == Dp.Unspecified) { "Padding from alignment line must " +
                "be a non-negative number" }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val isHorizontal = alignmentLine is HorizontalAlignmentLine
        val placeable = measurable.measure(
            if (isHorizontal) {
                // Only the minimum on the padded axis is dropped, because the wrapper adds its own
                // space there and restores that minimum when it sizes the result.
                constraints.copy(minHeight = 0)
            } else {
                constraints.copy(minWidth = 0)
            }
        )
        // Developers should not really add "empty" line offset.
        // But if it happens, we specially treat it as a zero line position.
        val linePosition = placeable[alignmentLine].let { if (it != Int.MIN_VALUE) it else 0 }
        val width = placeable.width
        val height = placeable.height
        // totalLines is the child's extent across the line: its height for a horizontal line, its
        // width for a vertical one.
        val totalLines = if (isHorizontal) height else width
        val lineSize = if (isHorizontal) constraints.maxHeight else constraints.maxWidth
        // Example with a horizontal line: before = 16px, line at 10 in a child 30 high, maxHeight
        // 100. Then beforeOffset = 16 - 10 = 6, within [0, 70]. With after = 24, afterOffset = 24
        // - 30 + 10 = 4, within [0, 64]. The height becomes 40, so the line sits 16 from the top
        // and the bottom is 24 below it.
        val beforePadding = if (before != Dp.Unspecified) before.roundToPx() else 0
        // offset based on before padding, but don't let the value be off screen
        val beforeOffset = (beforePadding - linePosition).coerceIn(0, lineSize - totalLines)
        val afterPadding = if (after != Dp.Unspecified) after.roundToPx() else 0
        // offset based on after padding, but don't let the value be off screen
        val afterOffset =
            (afterPadding - totalLines + linePosition).coerceIn(0, lineSize - beforeOffset - totalLines)
        // Along the padded axis the size is the child plus both offsets, but never below the
        // incoming minimum. The other axis keeps the child's size.
        val offsetWidth = if (isHorizontal) width else max(beforeOffset + width + afterOffset, constraints.minWidth)
        val offsetHeight = if (isHorizontal) max(beforeOffset + height + afterOffset, constraints.minHeight) else height
        return layout(
            offsetWidth,
            offsetHeight
        ) {
            // without a before padding the placeable is kept at the far end of the axis
            val x = when {
                alignmentLine is HorizontalAlignmentLine -> 0
                before != Dp.Unspecified -> beforeOffset
                else -> offsetWidth - afterOffset - placeable.width
            }
            // With a before padding the child starts at beforeOffset. Without one it is pushed
            // toward the far end, leaving exactly afterOffset after it, so any extra space from
            // the minimum size lands before the child.
            val y = when {
                alignmentLine !is HorizontalAlignmentLine -> 0
                before != Dp.Unspecified -> beforeOffset
                else -> offsetHeight - afterOffset - placeable.height
            }
            // placeRelative mirrors x in right-to-left layouts.
            placeable.placeRelative(x, y)
        }
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? AlignmentLineOffset ?: return false
        return alignmentLine == otherModifier.alignmentLine &&
                before == otherModifier.before &&
                after == otherModifier.after
    }

    /**
     * Mixes the same three fields that equals compares, so equal modifiers hash equally.
     */
    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlignmentLineOffset(" +
                "alignmentLine=$alignmentLine, " +
                "before=${before}, " +
                "after=${after})"
    }
}
