/*
 * Converts x,y chromaticity to XYZ with Y scaled to 1, so (0.3, 0.3) gives (1, 1, 1.333).
 */
package unnamed

data class WhitePoint(val x: Float, val y: Float) {

    fun toXyz(): FloatArray {
        val xyz = FloatArray(3)
        xyz[0] = x / y
        xyz[1] = 1.0f
        xyz[2] = (1.0f - x - y) / y
        return xyz
    }
}
