/*
 * Draw callback that draws a rectangle with the stored brush, offset, size and style.
 */
package unnamed

class DrawContentLambda(
    private val brush: Brush,
    private val topLeft: Offset,
    private val borderSize: Size,
    private val style: DrawStyle
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so that the rectangle is painted on top of it.
        drawScope.drawContent()
        drawScope.drawRect(brush, topLeft, borderSize, style = style)
    }
}
