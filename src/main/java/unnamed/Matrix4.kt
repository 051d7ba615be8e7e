/*
 * Wraps a 4x4 float matrix stored column-major in sixteen floats, defaulting to identity, and
 * changes that array in place, so copies sharing it see each change. translate post-multiplies by
 * a 2D translation, transformPoint maps a packed x,y point with a perspective divide, and
 * transformRect replaces a rectangle with the bounds of its four transformed corners.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

@JvmInline
value class Matrix4(
    val values: FloatArray = floatArrayOf(
        1.0f, 0.0f, 0.0f, 0.0f,
        0.0f, 1.0f, 0.0f, 0.0f,
        0.0f, 0.0f, 1.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 1.0f,
    )
) {
    fun setIdentity() {
        for (i in 0..3) {
            for (j in 0..3) {
                // Index j * 4 + i is column j, row i, so only the diagonal gets 1.
                values[j * 4 + i] = if (i == j) 1.0f else 0.0f
            }
        }
    }

    fun translate(x: Float, y: Float) {
        val z = 0f
        // With z fixed at 0, the new fourth column is the matrix times (x, y, 0, 1); on identity,
        // translate(3, 5) sets values[12] to 3 and values[13] to 5.
        val newX = values[0] * x + values[4] * y + values[8] * z + values[12]
        val newY = values[1] * x + values[5] * y + values[9] * z + values[13]
        val newZ = values[2] * x + values[6] * y + values[10] * z + values[14]
        val newW = values[3] * x + values[7] * y + values[11] * z + values[15]
        values[12] = newX
        values[13] = newY
        values[14] = newZ
        values[15] = newW
    }

    fun transformPoint(point: Long): Long {
        val x = point.x()
        val y = point.y()
        // Only the x, y and w rows are read, so input z counts as 0 and output z is dropped.
        val w = x * values[3] + y * values[7] + values[15]
        // Perspective divide; a zero w collapses the point to the origin
        val invW = if (w == 0f) 0f else 1f / w
        val outX = (x * values[0] + y * values[4] + values[12]) * invW
        val outY = (x * values[1] + y * values[5] + values[13]) * invW
        return InteropUtils.packFloats(outX, outY)
    }

    fun transformRect(rect: Rect2) {
        val topLeft = transformPoint(InteropUtils.packFloats(rect.left, rect.top))
        val bottomLeft = transformPoint(InteropUtils.packFloats(rect.left, rect.bottom))
        val topRight = transformPoint(InteropUtils.packFloats(rect.right, rect.top))
        val bottomRight = transformPoint(InteropUtils.packFloats(rect.right, rect.bottom))

        // Taking min and max over all four corners keeps the result axis-aligned after rotation or
        // skew.
        rect.left = min(min(topLeft.x(), bottomLeft.x()), min(topRight.x(), bottomRight.x()))
        rect.top = min(min(topLeft.y(), bottomLeft.y()), min(topRight.y(), bottomRight.y()))
        rect.right = max(max(topLeft.x(), bottomLeft.x()), max(topRight.x(), bottomRight.x()))
        rect.bottom = max(max(topLeft.y(), bottomLeft.y()), max(topRight.y(), bottomRight.y()))
    }

    companion object
}
