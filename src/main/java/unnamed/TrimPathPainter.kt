/*
 * Draws a vector path that may be trimmed, with two optional paints. Dirty flags let draw rebuild
 * the source path from nodes, or only re-trim it, just when needed. The stroke style is cached
 * until a stroke property marks it stale.
 */
package unnamed

class TrimPathPainter : PathPainterBase() {
    /**
     * Setting a flag to true makes the next draw rebuild its part. pathDirty covers the trim as
     * well.
     */
    var pathDirty: Boolean = true
    var strokeDirty: Boolean = true
    var trimDirty: Boolean = true

    var pathNodes: List<PathNode> = PathParser.EMPTY_PATH
    val pathBuilder: PathBuilder = PathBuilder()

    val sourcePath = newPath()
    val trimmedPath = newPath()
    /**
     * Created on first use without synchronization, so it should be used from one thread.
     */
    val pathMeasure: PathMeasureWrapper by lazy(LazyThreadSafetyMode.NONE, PathMeasureFactory.instance)

    var startPaint: Brush? = null
    var startAlpha: Float = 1f
    var endPaint: Brush? = null
    var endAlpha: Float = 1f

    var strokeCap: Int = 0

    var strokeMiter: Float = 4f

    var strokeJoin: Int = 0

    var startTrimOffset = 0f

    var trimStart = 0f
    var trimEnd = 1f
    var trimOffset = 0f

    var strokeStyle: StrokeStyle? = null

    override fun draw(drawScope: DrawScope) {
        // A node change rebuilds the source path from scratch and then re-trims it. A trim-only
        // change skips the rebuild.
        if (pathDirty) {
            pathBuilder.nodes.clear()
            sourcePath.reset()
            pathBuilder.nodes.addAll(pathNodes)
            pathBuilder.toPath(sourcePath)
            updatePath()
        } else if (trimDirty) {
            updatePath()
        }

        // Both flags are cleared only after the paths are current.
        this.pathDirty = false
        this.trimDirty = false

        startPaint?.let { drawScope.drawPath(trimmedPath, it, startAlpha) }


        endPaint?.let {
            // Reuse the cached stroke style unless a stroke property changed
            val style = if (strokeDirty || strokeStyle == null) {
                StrokeStyle(startTrimOffset, strokeMiter, strokeCap, strokeJoin)
            } else {
                strokeStyle!!
            }?.also {
                strokeStyle = it
                strokeDirty = false
            }
            drawScope.drawPath(trimmedPath, it, endAlpha, style)
        }

    }

    fun updatePath() {
        trimmedPath.reset()
        // With start 0 and end 1 the whole path is copied. Any other range is measured as
        // fractions of the length.
        if (trimStart != 0f || trimEnd != 1f) {
            pathMeasure.setPath(sourcePath)
            val length = pathMeasure.length
            // The offset shifts both ends modulo 1. For example, start 0.2, end 0.9 and offset 0.3
            // give 0.5L and 0.2L.
            val start = ((trimStart + trimOffset) % 1f) * length
            val end = ((trimEnd + trimOffset) % 1f) * length
            // When start passes end, the trim wraps around. Here that means 0.5L to L plus 0 to
            // 0.2L.
            if (start > end) {
                pathMeasure.getSegment(start, length, trimmedPath)
                pathMeasure.getSegment(0f, end, trimmedPath)
            } else {
                pathMeasure.getSegment(start, end, trimmedPath)
            }
        } else {
            trimmedPath.addPath(sourcePath, PackedOffset.Zero)
        }

    }

    override fun toString() = "$sourcePath"

    /**
     * Supplies the lazy path measure, backed by the platform PathMeasure.
     */
    class PathMeasureFactory : Function0<PathMeasureWrapper> {
        override fun invoke(): PathMeasureWrapper = AndroidPathMeasure(android.graphics.PathMeasure())
        companion object {
            val instance = PathMeasureFactory()
        }
    }
}
