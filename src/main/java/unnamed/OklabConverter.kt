package unnamed

/**
 * Converts a color into a [Vector4] made of its alpha and the cube roots of the
 * [MatrixMath.transform] rows applied to its components in [ColorSpaceSet.conversionSpace].
 */
object OklabConverter : (PackedColor) -> Vector4 {
    override fun invoke(color: PackedColor): Vector4 {
        val converted = color.convert(ColorSpaceSet.conversionSpace)
        val red = converted.red
        val green = converted.green
        val blue = converted.blue
        val matrix = MatrixMath.transform
        // This is the float nearest one third, widened to double, so the result is close to a cube
        // root but not exact.
        val exponent = 0.33333334f.toDouble()
        // Math.pow returns NaN for a negative row result with this fractional exponent.
        val first = Math.pow(MatrixMath.multiplyRow(0, red, green, blue, matrix).toDouble(), exponent).toFloat()
        val second = Math.pow(MatrixMath.multiplyRow(1, red, green, blue, matrix).toDouble(), exponent).toFloat()
        val third = Math.pow(MatrixMath.multiplyRow(2, red, green, blue, matrix).toDouble(), exponent).toFloat()
        // Alpha comes from the original color, not the converted one.
        return Vector4(color.alpha, first, second, third)
    }
}
