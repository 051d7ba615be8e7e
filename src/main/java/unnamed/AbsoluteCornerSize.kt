package unnamed

/**
 * Fixed corner radius in dp that ignores the shape's size.
 */
class AbsoluteCornerSize(val size: Dp) : CornerSize {
    /**
     * Converts [size] to pixels, whatever the [shapeSize].
     * @param shapeSize size of a shape instance this [CornerSize] applied to
     * @param density density scale
     * @return radius in pixels
     */
    override fun toPx(shapeSize: Long, density: Density) = with(density) { size.toPx() }

    /**
     * Equal only to another AbsoluteCornerSize of the same size. hashCode uses size alone to
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsoluteCornerSize) return false

        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = ${size.value}.dp)"
    }
}
