/*
 * Color math on 3x3 float matrices stored column-major, with element (column c, row r) at index
 * c*3 + r. adaptTo and connect dispatch on pm.a(b, pm.b) and cast the spaces that pass it to SI0.
 * The helpers return new arrays, except transformInPlace, which overwrites its vector.
 */
package unnamed

import kotlin.math.abs

/**
 * Returns the key of the first entry in iteration order whose value equals the given value, or
 * null if there is none.
 */
internal fun <V> Map<Float, V>.findKeyByValue(value: V): Float? {
    return entries.firstOrNull { it.value == value }?.key
}

internal fun rm.adaptTo(wp: Ki1): rm {
    val adaptation = C3.c
    if (pm.a(this.b, pm.b)) {
        val rgb = this as SI0
        // Near-equal white points return this unchanged. Otherwise the new SI0 gets the adaptation
        // matrix multiplied by rgb.i.
        if (!whitePointsEqual(rgb.d, wp)) {
            val dstWhitePoint = wp.a()
            val transform = multiply3x3(
                chromaticAdaptationMatrix(
                    matrix = adaptation.a,
                    srcWhitePoint = rgb.d.a(),
                    dstWhitePoint = dstWhitePoint
                ),
                rgb.i
            )

            return SI0(rgb.a, rgb.h_2, wp, transform, rgb.k, rgb.m, rgb.e, rgb.f, rgb.g_2, -1)
        }
    }
    return this
}

internal fun rm.connect(
    target: rm = tm.d
): xq {
    return when {
        this === target -> wq(this, IG0.b)
        else -> {
            // Only when both spaces pass the pm.b check are they cast to SI0 and built with xq.b.
            if (pm.a(this.b, pm.b) && pm.a(target.b, pm.b)) {
                xq.b(this as SI0, target as SI0, 0)
            } else {
                xq(this, target, 0)
            }
        }
    }
}

/**
 * Computes M⁻¹ · diag(dst/src) · M after mapping both white points through M, and both white-point
 * arrays are overwritten. For example, a mapped src of (1, 1, 1) and a dst of (2, 1, 0.5) scale
 * the rows by 2, 1 and 0.5.
 */
fun chromaticAdaptationMatrix(
    matrix: FloatArray,
    srcWhitePoint: FloatArray,
    dstWhitePoint: FloatArray
): FloatArray {
    transformInPlace(matrix, srcWhitePoint)
    transformInPlace(matrix, dstWhitePoint)

    val ratio = floatArrayOf(
        dstWhitePoint[0] / srcWhitePoint[0],
        dstWhitePoint[1] / srcWhitePoint[1],
        dstWhitePoint[2] / srcWhitePoint[2]
    )

    return multiply3x3(invert3x3(matrix), componentProduct(ratio, matrix))
}

/**
 * Divides the adjugate by the determinant. A zero det gives Infinity or NaN entries rather than an
 * exception.
 */
fun invert3x3(m: FloatArray): FloatArray {
    val c0r0 = m[0]
    val c0r1 = m[1]
    val c0r2 = m[2]
    val c1r0 = m[3]
    val c1r1 = m[4]
    val c1r2 = m[5]
    val c2r0 = m[6]
    val c2r1 = m[7]
    val c2r2 = m[8]

    val a00 = c1r1 * c2r2 - c2r1 * c1r2
    val a01 = c0r2 * c2r1 - c0r1 * c2r2
    val a02 = c0r1 * c1r2 - c0r2 * c1r1
    val a10 = c1r2 * c2r0 - c1r0 * c2r2
    val a11 = c0r0 * c2r2 - c0r2 * c2r0
    val a12 = c0r2 * c1r0 - c0r0 * c1r2
    val a20 = c1r0 * c2r1 - c1r1 * c2r0
    val a21 = c0r1 * c2r0 - c0r0 * c2r1
    val a22 = c0r0 * c1r1 - c0r1 * c1r0

    val det = c0r0 * a00 + c1r0 * a01 + c2r0 * a02
            
    val inverse = FloatArray(m.size)

    inverse[0] = a00 / det
    inverse[1] = a01 / det
    inverse[2] = a02 / det
    inverse[3] = a10 / det
    inverse[4] = a11 / det
    inverse[5] = a12 / det
    inverse[6] = a20 / det
    inverse[7] = a21 / det
    inverse[8] = a22 / det

    return inverse
}  

/**
 * Result index i is column i/3, row i%3. For example, i = 4 is lhs[1]*rhs[3] + lhs[4]*rhs[4] +
 * lhs[7]*rhs[5].
 */
fun multiply3x3(lhs: FloatArray, rhs: FloatArray) = FloatArray(9) { i ->
    when (i / 3) {
        0 -> lhs[i] * rhs[0] + lhs[i + 3] * rhs[1] + lhs[i + 6] * rhs[2]
        1 -> lhs[i - 3] * rhs[3] + lhs[i] * rhs[4] + lhs[i + 3] * rhs[5]
        2 -> lhs[i - 6] * rhs[6] + lhs[i - 3] * rhs[7] + lhs[i] * rhs[8]
        else -> error("index out of range: $i")
    }
}

/**
 * Scales row r of rhs by lhs[r], which is diag(lhs) · rhs.
 */
fun componentProduct(lhs: FloatArray, rhs: FloatArray): FloatArray = FloatArray(9) { i ->
    when (i / 3) {
        0 -> lhs[i] * rhs[i]
        1 -> lhs[i - 3] * rhs[i]
        2 -> lhs[i - 6] * rhs[i]
        else -> error("index out of range: $i")
    }
}

fun transformInPlace(lhs: FloatArray, rhs: FloatArray) {
    // The components are read first so that the later rows still use the original x, y and z.
    val x = rhs[0]
    val y = rhs[1]
    val z = rhs[2]

    rhs[0] = lhs[0] * x + lhs[3] * y + lhs[6] * z
    rhs[1] = lhs[1] * x + lhs[4] * y + lhs[7] * z
    rhs[2] = lhs[2] * x + lhs[5] * y + lhs[8] * z
}

/**
 * Returns true if a and b are the same object, or if both coordinates differ by less than 0.001.
 * For example, 0.3127 and 0.3130 count as equal.
 */
fun whitePointsEqual(a: Ki1, b: Ki1) = a === b || (abs(a.a - b.a) < 0.001f && abs(a.b - b.b) < 0.001f)
