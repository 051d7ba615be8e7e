/*
 * When invoked, tints the painter's loader color filter with the stored color and blend mode.
 */
package unnamed

class ColorFilterUpdater(
    private val painter: ProgressIndicatorPainter,
    private val color: Color,
    private val blendMode: Int
) : () -> Unit {
    override fun invoke() {
        // An unspecified color clears the filter.
        painter.loaderState.colorFilter = if (color != Color.Unspecified) {
            ColorFilter2.tint(blendMode, color)
        } else null
    }
}
