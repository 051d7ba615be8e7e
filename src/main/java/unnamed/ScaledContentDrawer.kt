/*
 * Draws content, then the shape with painter over it, shifted by translateY inside a canvas
 * save/restore.
 */
package unnamed

class ScaledContentDrawer(
    private val translateY: Float,
    private val shape: ShapeData,
    private val painter: ColorFilter2,
) : Function1<DrawScope, Unit> {
  override operator fun invoke(drawScope: DrawScope) {
    drawScope.drawContent()
    val drawContext = drawScope.drawContext()
    val size = drawContext.size()
    drawContext.canvas().save()
    val transform = drawContext.transform
    transform.translate(translateY, 0.0f)
    transform.applyOffset(PackedOffset.Zero)
    ShapeRenderer.draw(drawScope, shape, painter)
    drawContext.canvas().restore()
    // Restores the size captured before transforming so later drawing sees it unchanged.
    drawContext.setSize(size)
  }
}
