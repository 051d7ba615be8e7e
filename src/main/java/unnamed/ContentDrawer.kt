package unnamed

/**
 * Draws the content of `drawScope` and then lets [drawer] draw on top of it.
 *
 * @param[drawer] Draws on top of the content.
 */
class ContentDrawer(
    @JvmField val drawer: DrawingBackend
) : (CanvasDrawScope) -> Unit {

    override fun invoke(drawScope: CanvasDrawScope) {
        // Content is drawn first, so the drawer's output lands on top of it.
        drawScope.drawContent()
        drawer.draw(drawScope)
    }
}
