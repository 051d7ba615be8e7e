/*
 * Keeps IEEE 754 half-precision bits in a Short and converts them to and from Float by moving the
 * sign, exponent and mantissa fields. toFloat changes the exponent bias from 15 to 127 and widens
 * the mantissa by 13 bits. fromFloat does the reverse: it clamps overflow to infinity, flushes
 * tiny values to signed zero and rounds on the first dropped bit. For example, 1.0f has exponent
 * 127 and mantissa 0, which gives e = 15 and the bits 0x3c00. Comparison converts both sides to
 * Float.
 */
package unnamed

/**
 * A half-precision float.
 */
@JvmInline
value class Float16(val bits: Short) : Comparable<Float16> {

    override fun compareTo(other: Float16): Int = toFloat().compareTo(other.toFloat())

    /**
     * Returns the [Float] value of these half-precision bits.
     */
    fun toFloat(): Float {
        // This mask undoes the sign extension from Short to Int.
        val half = bits.toInt() and 0xffff
        val s = half and 0x8000
        val e = 0x1f and (half ushr 10)
        val m = half and 0x3ff
        val outE: Int
        var outM: Int
        if (e == 0) {
            if (m != 0) {
                // subnormal: place the mantissa under a 0.5 exponent, then remove the 0.5
                val result = Float.fromBits(m + 0x3f000000) - ONE_HALF
                return if (s != 0) {
                    result.unaryMinus()
                } else {
                    result
                }
            }
            // A zero exponent with a zero mantissa gives signed zero, since the sign bit is still
            // applied below.
            outE = 0
            outM = 0
        } else {
            outM = m shl 13
            // Exponent 31 means infinity or NaN, so it maps to Float exponent 255.
            if (e == 31) {
                outE = 255
                if (outM != 0) {
                    // Setting the top mantissa bit keeps every NaN a NaN, even when its payload
                    // bits shift out.
                    outM = outM or 0x400000
                }
            } else {
                outE = e - 15 + 127
            }
        }
        // The shift by 16 moves the sign from bit 15 to bit 31.
        return Float.fromBits((outE shl 23) or (s shl 16) or outM)
    }

    companion object {
        init {
            // results are not kept
            fromFloat(1.0f)
            fromFloat(-1.0f)
        }

        val ONE_HALF: Float = Float.fromBits(0x3f000000)

        /**
         * Returns the half-precision bits for the provided [float].
         */
        fun fromFloat(float: Float): Short {
            val bits = float.toRawBits()
            val sign = bits ushr 31
            val exponent = (bits ushr 23) and 0xff
            val mantissa = bits and 0x007fffff
            return when (exponent) {
                255 -> {
                    val m = if (mantissa != 0) 0x200 else 0
                    (sign shl 15) or (0x1f shl 10) or m
                }
                else -> {
                    val e = exponent - 127 + 15
                    when {
                        // An exponent too large for half precision becomes signed infinity.
                        e >= 31 -> (sign shl 15) or (0x1f shl 10)
                        e <= 0 -> {
                            // A value below the smallest subnormal becomes signed zero.
                            if (e < -10) {
                                sign shl 15
                            } else {
                                // The implicit leading 1 is restored before the shift into
                                // subnormal position.
                                val m = (0x00800000 or mantissa) shr (1 - e)
                                val rounded = if (m and 0x00001000 != 0) m + 0x2000 else m
                                (sign shl 15) or (rounded shr 13)
                            }
                        }
                        else -> {
                            val m = mantissa shr 13
                            // Rounding up may carry into the exponent, so an all-ones mantissa
                            // moves to the next power of two.
                            if (mantissa and 0x00001000 != 0) {
                                (((e shl 10) or m) + 1) or (sign shl 15)
                            } else {
                                (sign shl 15) or (e shl 10) or m
                            }
                        }
                    }
                }
            }.toShort()
        }
    }
}
