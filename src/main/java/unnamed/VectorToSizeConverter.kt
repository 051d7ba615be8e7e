/*
 * Packs a vector's x and y into a PackedOffset, mirroring SizeToVectorConverter.
 */
package unnamed

object VectorToSizeConverter : Function1<Vector2D, PackedOffset> {
    override fun invoke(vector: Vector2D): PackedOffset {
        return PackedOffset(
            InteropUtils.packFloats(
                vector.x,
                vector.y
            )
        )
    }
}
