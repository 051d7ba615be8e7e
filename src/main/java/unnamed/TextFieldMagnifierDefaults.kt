/*
 * Holds shared magnifier constants: a context key, a NaN vector for unspecified sizes, a two-way
 * size converter and a 0.01 minimum delta per axis.
 */
package unnamed

object TextFieldMagnifierDefaults {

    val magnifierKey = ContextKey<PackedOffset>("TextFieldMagnifier", DefaultMergePolicy.instance)

    val unspecifiedSize = Vector2D(Float.NaN, Float.NaN)

    val sizeVectorConverter = VectorConverters.createConverter(
        SizeToVectorConverter,
        VectorToSizeConverter,
    )

    val minimumSizeDelta = InteropUtils.packFloats(0.01f, 0.01f)
}
