/*
 * Creates an Android LinearGradient sized to a given area from a color list, packed start and end
 * offsets, and a tile mode. Offset coordinates equal to positive infinity are resolved to that
 * area's width or height. equals, hashCode and toString cover the same fields: colors, stops, both
 * offsets and tileMode.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader

class LinearGradientShader(
    /** Color array to be drawn between start and end points */
    val colors: List<ColorValue>,

    /** Coordinates for starting gradient */
    val startOffset: Long,

    /** Coordinates for ending gradient */
    val endOffset: Long,

    val tileMode: Int,
) : ShaderProvider() {
    /**
     * Always null in this class, so checkSizes and toFloatArray both receive null, and equals
     * compares null with null.
     */
    val stops: List<Float>? = null

    override fun createShader(size: Long): Shader {
        // Only positive infinity snaps to the edge. For start (0, ∞) and end (∞, ∞) on a 200×100
        // size, the gradient runs from (0,100) to (200,100).
        val startX =
            if (PackedOffset.x(startOffset) == Float.POSITIVE_INFINITY) PackedSize.width(size) else PackedOffset.x(startOffset)
        val startY =
            if (PackedOffset.y(startOffset) == Float.POSITIVE_INFINITY) PackedSize.height(size) else PackedOffset.y(startOffset)

        val endX =
            if (PackedOffset.x(endOffset) == Float.POSITIVE_INFINITY) PackedSize.width(size) else PackedOffset.x(endOffset)
        val endY =
            if (PackedOffset.y(endOffset) == Float.POSITIVE_INFINITY) PackedSize.height(size) else PackedOffset.y(endOffset)
        val s = InteropUtils.offset(startX, startY)
        val e = InteropUtils.offset(endX, endY)

        ListUtils.checkSizes(colors, stops)

        return LinearGradient(
            PackedOffset.x(s), PackedOffset.y(s), PackedOffset.x(e), PackedOffset.y(e),
            ListUtils.toIntArray(colors), ListUtils.toFloatArray(stops, colors),
            InteropUtils.toTileMode(tileMode)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearGradientShader) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (!PackedOffset.areEqual(startOffset, other.startOffset)) return false
        if (!PackedOffset.areEqual(endOffset, other.endOffset)) return false
        if (tileMode != other.tileMode) return false
        return true
    }

    /**
     * Folds in the same fields as equals, in order: colors, stops, start, end, then tileMode. A
     * field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode() * 31
        result = (result + (stops?.hashCode() ?: 0)) * 31
        result = HashUtil.combine(startOffset, result, 31)
        result = HashUtil.combine(endOffset, result, 31)
        return tileMode.hashCode() + result
    }

    override fun toString(): String {
        // Offsets that InteropUtils.isSpecified rejects are left out of the text entirely.
        val start = if (InteropUtils.isSpecified(startOffset)) {
            "start=${PackedOffset.asString(startOffset)}, "
        } else ""
        val end = if (InteropUtils.isSpecified(endOffset)) "end=${PackedOffset.asString(endOffset)}, " else ""
        return "LinearGradient(colors=$colors, stops=$stops, $start${end}tileMode=${TileModeConstants.describe(tileMode)})"
    }
}
