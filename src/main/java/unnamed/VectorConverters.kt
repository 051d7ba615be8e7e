/*
 * Defines converters between value types and fixed-size float vectors, each built by
 * createConverter from a to-vector function and a from-vector function. Single values map to
 * Vector1. Paired values are unpacked from a packed field into a Vector2's first and second, and
 * bounds map to a Vector4. Integer-based types pass through Float, so the way back truncates or
 * rounds.
 */
package unnamed

import kotlin.math.roundToInt

fun <T, V> createConverter(
    convertToVector: (T) -> V,
    convertFromVector: (V) -> T
): ValueVectorConverter<T, V> {
    return ValueVectorConverter(convertToVector, convertFromVector)
}

/**
 * @return A converter for converting [Float] values to [Vector1] and back.
 */
val Float.Companion.floatConverter:
    ValueVectorConverter<Float, Vector1>
    get() = FloatToVector

@JvmField
val FloatToVector: ValueVectorConverter<Float, Vector1> =
    createConverter(
        convertToVector = { Vector1(it) },
        convertFromVector = { it.value }
    )

@JvmField
val DpToVector: ValueVectorConverter<DensityLength, Vector1> =
    createConverter(
        convertToVector = { Vector1(it.value) },
        convertFromVector = { DensityLength(it.value) }
    )

/**
 * toInt truncates toward zero, so 2.7f gives 2 and -2.7f gives -2; NaN gives 0, and values beyond
 * the Int range clamp to its bounds.
 */
@JvmField
val IntToVector: ValueVectorConverter<Int, Vector1> =
    createConverter(
        convertToVector = { Vector1(it.toFloat()) },
        convertFromVector = { it.value.toInt() }
    )

@JvmField
val PackedSizeToVector: ValueVectorConverter<PackedSize, Vector2> =
    createConverter(
        convertToVector = {
            val packed = it.packedValue
            Vector2(
                PackedSize.firstOf(packed),
                PackedSize.secondOf(packed)
            )
        },
        convertFromVector = {
            val first = it.first
            // Read of the companion instance, kept for its class initialization.
            val companion = DensityLength.Companion
            PackedSize(
                DpSizeFactory.pack(
                    first,
                    it.second
                )
            )
        }
    )

/**
 * x is packedValue's high 32 bits read as a signed Int, so (5L shl 32) gives x = 5 whatever the
 * low half holds. On the way back, roundToInt rounds to the nearest value with ties toward
 * positive infinity, so 2.5f gives 3 and -2.5f gives -2, and NaN throws IllegalArgumentException.
 */
@JvmField
val PackedFloatOffsetToVector: ValueVectorConverter<DpValue, Vector2>
        = createConverter(
    convertToVector = {
        val packed = it.packedValue
        val x = (packed shr 32).toInt()
        val y = DpValue.secondOf(packed)
        Vector2(x.toFloat(), y.toFloat())
    },
    convertFromVector = {
        DpValue(MedScopeConstraintLayout.pack(it.first.roundToInt(), it.second.roundToInt()))
    }
)

@JvmField
val IntSizeToVector: ValueVectorConverter<PackedOffset, Vector2> =
    createConverter(
        convertToVector = {
            val packed = it.packedValue
            val x = PackedOffset.firstOf(packed)
            val y = PackedOffset.secondOf(packed)
            Vector2(x, y)
        },
        convertFromVector = {
            PackedOffset(FloatPacker.pack(it.first, it.second))
        })

/**
 * Uses the same split as the offset converter above: the high 32 bits by shift, the second half by
 * IntOffsetValue.secondOf, and roundToInt on the way back.
 */
@JvmField
val PackedOffsetToVector: ValueVectorConverter<IntOffsetValue, Vector2>
    =
    createConverter(
        convertToVector = {
            val packed = it.packedValue
            val x = (packed shr 32).toInt()
            val y = IntOffsetValue.secondOf(packed)
            Vector2(x.toFloat(), y.toFloat())
        },
        convertFromVector = {
            IntOffsetValue(MarketPriceValue.pack(it.first.roundToInt(), it.second.roundToInt()))
        }
    )

@JvmField
val SizeToVector: ValueVectorConverter<PackedDimensions, Vector2> = createConverter(
    convertToVector = {
        val packed = it.packedValue
        Vector2(PackedDimensions.firstOf(packed), PackedDimensions.secondOf(packed))
    },
    convertFromVector = { PackedDimensions(DimensionPacker.pack(it.first, it.second)) }
)

/**
 * Edges go left, top, right and bottom into first through fourth and come back in the same order,
 * so each edge keeps its place across a round trip.
 */
@JvmField
val RectToVector: ValueVectorConverter<FloatBounds, Vector4>
= createConverter(
convertToVector = {
    Vector4(it.left, it.top, it.right, it.bottom)
},
convertFromVector = { FloatBounds(it.first, it.second, it.third, it.fourth) }
)
