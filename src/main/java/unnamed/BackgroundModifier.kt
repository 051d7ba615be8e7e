/*
 * Draws a background behind the content: a solid color, a brush with alpha, or both, filling the
 * given shape. Rectangle shapes are drawn directly, and other shapes get an outline that is kept
 * along with the size it was built for. Equality and hashing use color, brush, alpha and shape.
 */
package unnamed

internal class BackgroundModifier(
    val color: Color? = null,
    val brush: Brush? = null,
    val alpha: Float = 1.0f,
    val shape: Shape,
) : DrawModifier, InspectorValueInfo(noInspectorInfo) {
    private var lastSize: Size? = null
    private var cachedOutline: Outline? = null

    override fun equals(other: Any?): Boolean {
        if (other !is BackgroundModifier) {
            return false
        }
        return(
            color == other.color &&
            brush == other.brush &&
            alpha == other.alpha &&
            shape == other.shape
        )
    }

    override fun hashCode(): Int {
        var result = color?.value?.hashCode() ?: 0
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (shape.hashCode())
        return result
    }

    override fun ContentDrawScope.draw() {
        // This is an identity check, so only that exact rectangle object takes the shortcut.
        if (shape === RectangleShapes) {
            // shortcut to avoid Outline calculation and allocation
            color?.let { drawRect(it) }
            brush?.let { drawRect(it, alpha = alpha) }
        } else {
            val outline: Outline
            // The cached outline is only reused while the layout direction is null
            if (size != lastSize || layoutDirection != null) {
                outline = shape.createOutline(size, layoutDirection, this)
            } else {
                // This branch runs only when size equals lastSize, and lastSize is set together
                // with cachedOutline, so the first draw always builds an outline.
                outline = cachedOutline!!
            }
            // When both are set, the color is drawn first and the brush goes on top of it; alpha
            // applies only to the brush.
            color?.let { drawOutline(outline, it) }
            brush?.let { drawOutline(outline, it, alpha = alpha) }
            cachedOutline = outline
            lastSize = size
        }
        drawContent()
    }

    override fun toString(): String {
        return "Background(color=$color, brush=$brush, alpha = $alpha, " +
            "shape=$shape)"
    }
}
