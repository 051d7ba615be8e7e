package unnamed

import kotlin.math.max

/**
 * Brush provider for the shimmer effect, built as a gradient around [highlightColor].
 *
 * @param highlightColor Highlight color to be used to create a gradient for shimmer effect.
 * @param animationSpec To be used for determining the opacity of the [highlightColor] for shimmer
 * effect.
 * @param progressForMaxAlpha Number between 0 to 1 that represents the progress for the time taken to
 * reach max alpha. 1 - progressForMaxAlpha is the progress for the time taken to fade out.
 */
internal class ShimmerBrush(
    val highlightColor: PackedColor,
    override val animationSpec: CachePolicyKey<Float>,
    val progressForMaxAlpha: Float
) : DrawBrushProvider {

    override fun createBrush(progress: Float, size: DrawSize): RadialGradientBrush {
        // Transparent, highlight, transparent gives a bright ring between faded edges.
        val colors = listOf(
            highlightColor.withAlpha(0f),
            highlightColor,
            highlightColor.withAlpha(0f)
        )
        val center = pointOf(0f, 0f)
        // Grows from the top-left corner; for 100x40 at progress 0.5 the radius is 100. The floor
        // keeps the radius positive at progress 0.
        val radius = (max(size.width, size.height) * progress * 2).coerceAtLeast(0.01f)
        return RadialGradientBrush(colors, center, radius, 0)
    }

    /**
     * Alpha rises to 1 at progressForMaxAlpha, then falls; with 0.25, progress 0.125 and 0.625
     * both give 0.5.
     */
    override fun alphaForProgress(progress: Float): Float = if (progress <= progressForMaxAlpha) {
        lerp(0f, 1f, progress / progressForMaxAlpha)
    } else {
        lerp(1f, 0f, (progress - progressForMaxAlpha) / (1 - progressForMaxAlpha))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerBrush) return false
        if (highlightColor != other.highlightColor) return false
        if (animationSpec != other.animationSpec) return false
        // Float.equals compares bits, so it agrees with hashCode for NaN and for -0.0 against 0.0.
        if (!progressForMaxAlpha.equals(other.progressForMaxAlpha)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + progressForMaxAlpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shimmer(highlightColor=${highlightColor}, " +
            "animationSpec=${animationSpec}, " +
            "progressForMaxAlpha=${progressForMaxAlpha})"
    }
}
