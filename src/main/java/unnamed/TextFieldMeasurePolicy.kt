/*
 * Lays out a text field from children tagged by layoutId: optional Leading and Trailing icons, an
 * optional Label and Hint, and the TextField and border, which first() requires. measure sizes the
 * icons first and subtracts their widths and the padding from the space left for the label and
 * input. It reports the label's size through onLabelMeasured, then places every child, moving the
 * label toward the top edge as labelProgress grows. The intrinsic overrides share intrinsicWidth
 * and intrinsicHeight, which repeat the width formula and height helper used in measure but query
 * intrinsic sizes instead of measuring.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * singleLine picks vertical centring over the top padding offset for label, input and hint;
 * labelProgress 0 leaves the label at rest and 1 moves it fully up; onLabelMeasured runs on each
 * measure pass that finds a Label.
 */
internal class TextFieldMeasurePolicy(
    val onLabelMeasured: (IntSize) -> Unit,
    val singleLine: Boolean,
    val labelProgress: Float
) : MeasurePolicy {
    /**
     * Order matters: icon widths shrink every later constraint, the label height shrinks the
     * input's height budget, and the border is measured last so it can match the final size
     * exactly.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) =
        with(TextFieldLayout) {
            val padding = Padding.roundToPx()

            // Clearing the minimums lets icons and label be smaller than the field; otherwise a
            // field with a min width would force each icon to that width.
            val textFieldConstraints =
                constraints.copy(minWidth = 0, minHeight = 0)
            // measure leading icon
            val leadingPlaceable = measurables.find { it.layoutId == "Leading" }
                ?.measure(textFieldConstraints)

            // measure trailing icon
            val trailingPlaceable = measurables.find { it.layoutId == "Trailing" }?.let {
                // The trailing icon gets only the width left after the leading icon, so the two
                // share the available width.
                val trailingConstraints = textFieldConstraints
                    .offset(horizontal = -leadingPlaceable.width())
                it.measure(trailingConstraints)
            }

            // Offsets are negative: the label loses both icon widths and one padding; e.g. a 24px
            // leading and 40px trailing icon on a 300px max width leave the label 236px.
            val horizontalPadding = -(trailingPlaceable.width() + leadingPlaceable.width())
            val verticalPadding = -padding
            val labelConstraints =
                textFieldConstraints.offset(horizontalPadding, verticalPadding)

            // measure label
            val labelPlaceable =
                measurables.find { it.layoutId == "Label" }?.let { measurable ->
                    measurable.measure(labelConstraints).also {
                        // Called inside measure, before placement, with the label's measured width
                        // and height.
                        onLabelMeasured(IntSize(it.width, it.height))
                    }
                }

            // measure input field
            val inputFieldConstraints =
                constraints.offset(
                    horizontalPadding,
                    verticalPadding - max(labelPlaceable.height() / 2, padding)
                ).copy(minHeight = 0)

            // Input constraints start from the incoming constraints, minus icon widths and minus
            // padding plus the larger of half the label height and the padding; e.g. a 40px label
            // with 16px padding removes 16 + 20 = 36px of height. first throws if no child is
            // tagged TextField.
            val textFieldPlaceable: Placeable = measurables.first { it.layoutId == "TextField" }
                .measure(inputFieldConstraints)

            // measure hint
            val placeholderConstraints =
                inputFieldConstraints.copy(minWidth = 0)
            // The hint shares the input's limits, but with minWidth cleared so a short hint isn't
            // stretched.
            val placeholderPlaceable = measurables.find { it.layoutId == "Hint" }?.measure(
                placeholderConstraints
            )

            // Widest of input, label and hint plus both icons, floored at the incoming minWidth;
            // e.g. input 200, label 120, icons 24 and 40 give 264.
            val width = max(
                max(
                    textFieldPlaceable.width,
                    max(labelPlaceable.width(), placeholderPlaceable.width())
                ) + leadingPlaceable.width() + trailingPlaceable.width(),
                constraints.minWidth
            )
            // Height comes from calculateTextFieldHeight, given every child height, the
            // constraints and the density.
            val height =
                TextFieldDimensions.calculateTextFieldHeight(leadingPlaceable.height(),
                    trailingPlaceable.height(), textFieldPlaceable.height, labelPlaceable.height(),
                    placeholderPlaceable.height(), constraints, density)

            // The border is measured at exactly width by height; an Infinity size becomes 0 for
            // the minimums so only the maximums stay unbounded.
            val boxPlaceable: Placeable = measurables.first { it.layoutId == "border" }.measure(
                Constraints(
                    if (width != Constraints.Infinity) width else 0,
                    width,
                    if (height != Constraints.Infinity) height else 0,
                    height
                )
            )
            return@with layout(width, height) {
                // Start offset for the label, and the y of label, input and hint when not
                // singleLine.
                val paddingStart = Padding.value.dp.toPx().roundToInt()

                // Subtracted from the leading icon width in the resting label x, pulling the
                // resting label that far toward the icon.
                val labelEndOffset = LabelOffsetFraction.dp.toPx()

                // Icons are centred vertically in the full height, leading at x 0 and trailing
                // flush with the end; placeRelative mirrors x in right-to-left layouts.
                leadingPlaceable?.placeRelative(
                    0,
                    Alignment.CenterVertically.align(leadingPlaceable.height, height)
                )

                trailingPlaceable?.placeRelative(
                    width - trailingPlaceable.width,
                    Alignment.CenterVertically.align(trailingPlaceable.height, height)
                )

                labelPlaceable?.let {
                    val labelY = when {
                        singleLine -> Alignment.CenterVertically.align(it.height, height)
                        else ->
                            paddingStart
                    }
                    // transition label to the floating position with y and x offsets
                    val scale = 1f - labelProgress
                    // labelX goes from (leading width - labelEndOffset) + paddingStart at progress
                    // 0 to paddingStart at 1; e.g. a 48px icon, 8px offset, 16px padding and
                    // progress 0.5 give 20 + 16 = 36.
                    val labelX =
                        (if (leadingPlaceable == null) 0f
                        else (leadingPlaceable.width - labelEndOffset) * scale).roundToInt() +
                                paddingStart
                    // labelY2 goes from labelY at progress 0 to minus half the label height at 1,
                    // centring the label on the top edge; e.g. height 16 at progress 1 gives -8.
                    val labelY2 =
                        (labelY * scale - labelPlaceable.height / 2 * labelProgress).roundToInt()

                    labelPlaceable.placeRelative(labelX, labelY2)
                }

                // Holds the input's y, not a placeable: centred when singleLine, else
                // paddingStart.
                val textField = textFieldPlaceable.let {
                    if (singleLine) Alignment.CenterVertically.align(it.height, height)
                    else paddingStart
                }
                // Input and hint both start right after the leading icon, so they overlap.
                textFieldPlaceable.placeRelative(leadingPlaceable.width(), textField)

                placeholderPlaceable?.let {
                    it.placeRelative(
                        leadingPlaceable.width(),
                        if (singleLine) Alignment.CenterVertically.align(it.height, height)
                        else paddingStart
                    )
                }
                // Placed last at the origin, so the border draws above the other children.
                boxPlaceable.place(IntOffset.Zero)
            }
        }

    /**
     * Intrinsic widths pass the given height through; the function reference picks min or max
     * intrinsic.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ) = intrinsicWidth(measurables, height, IntrinsicMeasurable::maxIntrinsicWidth)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = intrinsicHeight(measurables, width, IntrinsicMeasurable::minIntrinsicHeight)

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ) = intrinsicWidth(measurables, height, IntrinsicMeasurable::minIntrinsicWidth)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ) = intrinsicHeight(measurables, width, IntrinsicMeasurable::maxIntrinsicHeight)

    /**
     * Same formula as measure's width with absent icons, label and hint counting 0, floored at
     * ZeroConstraints.minWidth instead of an incoming minWidth.
     */
    private fun IntrinsicMeasureScope.intrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        extraSize: Int,
        intrinsicMeasurer: IntrinsicMeasurable.(Int) -> Int
    ) = with(TextFieldLayout) {
        val textFieldWidth =
            measurables.first { it.layoutId == "TextField" }.intrinsicMeasurer(extraSize)
        val placeable = measurables.find { it.layoutId == "Label" }
            ?.intrinsicMeasurer(extraSize) ?: 0
        val trailingWidth = measurables.find { it.layoutId == "Trailing" }
            ?.intrinsicMeasurer(extraSize) ?: 0
        val leadingWidth = measurables.find { it.layoutId == "Leading" }
            ?.intrinsicMeasurer(extraSize) ?: 0
        val placeholderWidth = measurables.find { it.layoutId == "Hint" }
            ?.intrinsicMeasurer(extraSize) ?: 0
        max(
            max(
                textFieldWidth,
                max(placeable, placeholderWidth)
            ) + leadingWidth + trailingWidth,
            ZeroConstraints.minWidth
        )
    }

    /**
     * Each child's intrinsic height for the given width, 0 when absent, goes to the same helper
     * measure uses, with ZeroConstraints in place of real constraints.
     */
    private fun IntrinsicMeasureScope.intrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        extraSize: Int,
        intrinsicMeasurer: IntrinsicMeasurable.(Int) -> Int
    ) = with(TextFieldLayout) {
        val inputFieldMeasurable = measurables.first { it.layoutId == "TextField" }
        val inputFieldHeight = inputFieldMeasurable.intrinsicMeasurer(extraSize)
        val labelMeasurable = measurables.find { it.layoutId == "Label" }
        val labelHeight = labelMeasurable?.intrinsicMeasurer(extraSize) ?: 0
        val trailingMeasurable = measurables.find { it.layoutId == "Trailing" }
        val trailingHeight = trailingMeasurable?.intrinsicMeasurer(extraSize) ?: 0
        val leadingMeasurable = measurables.find { it.layoutId == "Leading" }
        val leadingHeight = leadingMeasurable?.intrinsicMeasurer(extraSize) ?: 0
        val placeholderMeasurable = measurables.find { it.layoutId == "Hint" }
        val placeholderHeight = placeholderMeasurable?.intrinsicMeasurer(extraSize) ?: 0

        TextFieldDimensions.calculateTextFieldHeight(
            leadingHeight, trailingHeight,
            inputFieldHeight, labelHeight,
            placeholderHeight, ZeroConstraints, density
        )
    }
}
