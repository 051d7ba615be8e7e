/*
 * Unpacks a packed size into an x,y vector. A size that InteropUtils reports as unspecified maps
 * to the shared NaN vector instead.
 */
package unnamed

object SizeToVectorConverter : Function1<PackedOffset, Vector2D> {
    override fun invoke(packedSize: PackedOffset): Vector2D {
        return if (InteropUtils.isSpecifiedSize(packedSize.packedValue)) {
            Vector2D(
                PackedOffset.getX(packedSize.packedValue),
                PackedOffset.getY(packedSize.packedValue)
            )
        } else {
            TextFieldMagnifierDefaults.unspecifiedSize
        }
    }
}
