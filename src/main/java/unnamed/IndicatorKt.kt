/*
 * DrawTrack declares a fixed-size canvas with progress-range semantics and a remembered draw
 * callback. DrawIndicator draws a horizontal line through the vertical centre that spans the
 * progress fraction, anchored at the right edge in right-to-left layouts.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

private val ringWidth = ColorSchemeHolder.strokeWidth
private val ringSize = 240f

@Composable
fun DrawTrack(
    modifier: Modifier2 = Modifier2,
    color: Long = ThemeHolder.colors.primary,
    progress: Float,
    ringColor: Long = Color.withAlpha(color, .24f),
) {
    val valueRange = 0f..1f
    val m = modifier
        .semantics(true, ProgressRangeSemantics(progress, valueRange, 0))
        .size(ringSize, ringWidth)

    // The callback is rebuilt only when a color or the progress changes.
    val drawTrack = remember(ringColor, progress, color) {
        DrawCallback(ringColor, progress, color)
    }
    Canvas(modifier = m, onDraw = drawTrack)
}

fun DrawIndicator(drawScope: DrawScope, progress: Float, color: Long, width: Float) {
    with(drawScope) {
        val lineWidth = size.width
        val height = size.height / 2
        val isLtr = layoutDirection == LayoutDirection.Ltr

        // With width 200 and progress 0.25, LTR draws from 0 to 50 and RTL draws from 150 to 200.
        val endProgress = if (isLtr) progress else 1f
        val startProgress = if (isLtr) 0f else 1f - progress

        val startOffset = InteropUtils.packFloats(lineWidth * startProgress, height)
        val endOffset = InteropUtils.packFloats(lineWidth * endProgress, height)

        drawLine(color, startOffset, endOffset, width)

    }
}
