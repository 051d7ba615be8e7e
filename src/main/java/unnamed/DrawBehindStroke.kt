/*
 * Draws a line along the bottom edge of the draw area.
 */
package unnamed

class DrawBehindStroke(
    private val widthDp: Float,
    private val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(g: DrawScope) {
        // Centring the line half the stroke width above the bottom keeps the whole stroke inside
        // the bounds: 2dp at density 2 is 4px, so y = height - 2.
        val w2 = g.run { widthDp.dp.toPx() } / 2.0f
        val y = g.run { size.height } - w2
        g.drawLine(
            color = color,
            start = Offset(0.0f, y),
            end = Offset(g.run { size.width }, y),
            strokeWidth = w2 * 2.0f
        )
    }
}
