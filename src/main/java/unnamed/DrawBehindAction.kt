/*
 * Drawing callback that writes Unit to onDraw each time it runs.
 */
package unnamed

class DrawBehindAction(private val onDraw: MutableValue<Unit>) :
    (DrawingScope) -> Unit {
    override operator fun invoke(drawScope: DrawingScope) {
        onDraw.setValue(Unit)
    }
}
