/*
 * Turns an LMS vector into a packed color in colorSpace: its components are cubed, mapped to XYZ
 * through the inverse LMS matrix, clamped, then converted.
 */
package unnamed

public class ColorConverter(val colorSpace: ColorSpaceDefinition) : kotlin.jvm.functions.Function1<LmsVector, PackedColor>
{

    operator override fun invoke(p1: LmsVector): PackedColor {
        // Cube the LMS components before converting them to XYZ
        val l: Float = Math.pow(p1.l.toDouble(), 3.0).toFloat()
        val m: Float = Math.pow(p1.m.toDouble(), 3.0).toFloat()
        val s: Float = Math.pow(p1.s.toDouble(), 3.0).toFloat()
        val matrix: FloatArray = ColorMatrices.inverseLmsMatrix
        var x: Float = ColorMatrices.multiplyColumn(0, l, m, s, matrix)
        var y: Float = ColorMatrices.multiplyColumn(1, l, m, s, matrix)
        var z: Float = ColorMatrices.multiplyColumn(2, l, m, s, matrix)

        var alpha: Float = p1.alpha.coerceIn(0.0F, 1.0F)

        // Each XYZ value is held within [-2, 2]; for example, x = 2.7 becomes 2.0, while x = 1.5
        // passes unchanged.
        x = x.coerceIn(-2.0F, 2.0F)
        y = y.coerceIn(-2.0F, 2.0F)
        z = z.coerceIn(-2.0F, 2.0F)

        // The color is packed in CIE XYZ first, and that packed value is then converted to the
        // target space.
        val result = PackedColor.convert(ColorValues.pack(x, y, z, alpha, NamedColorSpaces.cieXyz), this.colorSpace)
        return PackedColor(result)
    }
}
