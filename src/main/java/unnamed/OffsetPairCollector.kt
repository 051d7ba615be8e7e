/*
 * Sits between a PackedSize flow and a SizeSpec collector. Each emitted size is mapped in one step
 * and forwarded, or dropped when the mapping yields null. Each finite dimension becomes a rounded
 * pixel count and each infinite one becomes Undefined.
 */
package unnamed

import kotlin.math.roundToInt

class OffsetPairCollector(
    val collector: ValueFlowCollector<SizeSpec>,
) : ValueFlowCollector<PackedSize> {
    /**
     * Converts each emitted size into a SizeSpec. Sizes smaller than half a pixel in
     * either direction are not forwarded.
     */
    override suspend fun emit(value: PackedSize) {
        val packed = value.packedValue
        when {
            // Checked first, so the unspecified marker is forwarded as SizeSpec.UNSPECIFIED
            // without reading its width or height.
            packed == PackedSize.UNSPECIFIED -> SizeSpec.UNSPECIFIED
            // A NaN dimension fails this comparison and the size is dropped. 0.4×100 is dropped
            // too, while 1×+∞ gives Pixels(1) and Undefined.
            PackedSize.width(packed) >= 0.5 && PackedSize.height(packed) >= 0.5 -> {
                val width = PackedSize.width(packed)
                val widthSpec = if (!width.isInfinite() && !width.isNaN()) {
                    // roundToInt rounds ties upward, so a width of 10.5 gives 11 and 10.4 gives
                    // 10.
                    DimensionSpec.Pixels(PackedSize.width(packed).roundToInt())
                } else {
                    DimensionSpec.Undefined
                }
                val height = PackedSize.height(packed)
                val heightSpec = if (!height.isInfinite() && !height.isNaN()) {
                    DimensionSpec.Pixels(PackedSize.height(packed).roundToInt())
                } else {
                    DimensionSpec.Undefined
                }
                SizeSpec(widthSpec, heightSpec)
            }
            else -> null
        }?.let { collector.emit(it) }
    }
}
