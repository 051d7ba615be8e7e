/*
 * Immutable rectangle of float edges: translations return new instances, center packs the midpoint
 * into a Long through Offsets.of, and equality compares each edge with Float.compareTo.
 */
package unnamed

public class FloatRect(
    public val left: Float,
    public val top: Float,
    public val right: Float,
    public val bottom: Float
) {
    public companion object {
        @JvmField
        public val ZERO: FloatRect = FloatRect(
            left = 0f,
            top = 0f,
            right = 0f,
            bottom = 0f
        )
    }

    /**
     * Adds x to both horizontal edges and y to both vertical ones, so the size is kept: (0,0,10,4)
     * moved by (2,3) gives (2,3,12,7).
     */
    public fun translate(
        x: Float,
        y: Float,
    ): FloatRect = FloatRect(
        left = left + x,
        top = top + y,
        right = right + x,
        bottom = bottom + y
    )

    public fun translateByOffset(offset: Long): FloatRect = FloatRect(
        left = left + PackedOffset.x(offset),
        top = top + PackedOffset.y(offset),
        right = right + PackedOffset.x(offset),
        bottom = bottom + PackedOffset.y(offset)
    )

    /**
     * Half the span plus the near edge: for (2,3,12,7) that is (5+2, 2+3) = (7,5).
     */
    public fun center(): Long =
        Offsets.of((right - left) / 2f + left, (bottom - top) / 2f + top)

    override fun toString(): String =
        "Rect.fromLTRB(${NumberFormatting.roundToString(left)}, ${NumberFormatting.roundToString(top)}, " +
            "${NumberFormatting.roundToString(right)}, ${NumberFormatting.roundToString(bottom)})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatRect) return false

        // compareTo treats NaN as equal to NaN and 0f as differing from -0f, which matches
        // Float.hashCode below.
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }
}
