/*
 * The text is laid out at the full maximum width, and its height is at least a minimum padding
 * chosen by line count.
 */
package unnamed

import kotlin.math.max

// Measures the single text child of a Snackbar and centres it vertically
internal val SnackbarTextMeasurePolicy = object : IntrinsicMeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        require(measurables.size == 1) { "text for Snackbar expected to have exactly only one child" }
        val textPlaceable = measurables.first().measure(constraints)
        val firstBaseline = textPlaceable[FirstBaseline]
        val lastBaseline = textPlaceable[LastBaseline]
        // Int.MIN_VALUE means the alignment line is absent, so text without baselines is rejected.
        require(firstBaseline != Int.MIN_VALUE) { "No baselines for text" }
        require(lastBaseline != Int.MIN_VALUE) { "No baselines for text" }

        // One row uses SnackbarHorizontalTextPadding as the minimum height, and several rows use
        // SnackbarVerticalTextPadding.
        val isOneRow = firstBaseline == lastBaseline
        val prefixHeight = if (isOneRow) {
            SnackbarHorizontalTextPadding
        } else {
            SnackbarVerticalTextPadding
        }

        // For example, a 48px minimum and 20px-tall text give height 48 and a y offset of (48 -
        // 20) / 2 = 14.
        val height = max(prefixHeight.roundToPx(), textPlaceable.height)
        val width = constraints.maxWidth
        return layout(width, height) {
            textPlaceable.placeRelative(0, (height - textPlaceable.height) / 2)
        }
    }
}
