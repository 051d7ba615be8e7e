/*
 * Packs an x and y velocity in pixels per second into one Long, with x's float bits in the upper
 * half and y's in the lower half.
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
value class PixelVelocity(val packedValue: Long) {
    // x is stored in the upper 32 bits, y in the lower 32 bits.
    val x
        get() = Float.fromBits((packedValue shr 32).toInt())
    /**
     * The mask keeps the low 32 bits, so the sign and bits of x do not leak into y.
     */
    val y
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Each operation unpacks both floats, computes, and packs a new value.
     */
    fun copy(x: Float = this.x, y: Float = this.y): PixelVelocity =
        PixelVelocity(packFloats(x, y))

    operator fun plus(other: PixelVelocity): PixelVelocity =
        PixelVelocity(packFloats(x + other.x, y + other.y))

    operator fun minus(other: PixelVelocity): PixelVelocity =
        PixelVelocity(packFloats(x - other.x, y - other.y))

    override fun toString(): String {
        return "($x, $y) px/sec"
    }

    companion object {
        val ZERO = PixelVelocity(packFloats(0.0f, 0.0f))
    }
}
