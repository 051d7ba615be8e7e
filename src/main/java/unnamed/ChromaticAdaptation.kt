package unnamed

internal object ChromaticAdaptation {

    /**
     * Builds the vector converter for a color space.
     */
    val converter = ColorSpaceConverter

    /**
     * 3x3 matrix stored column by column: row i is read at i, i + 3 and i + 6.
     */
    val forwardTransform = floatArrayOf(
        0.80405736f,         0.026893456f,                 0.04586542f,
        0.3188387f,          0.9319606f,                   0.26299807f,
        -0.11419419f,        0.05105356f,                  0.83999807f
    )

    /**
     * The inverse of [forwardTransform], stored the same way.
     */
    val inverseTransform = floatArrayOf(
        1.2485008f,       -0.032856926f,              -0.057883114f,
       -0.48331892f,       1.1044513f,                -0.3194066f,
        0.19910365f,      -0.07159331f,                1.202023f
    )

    /**
     * row must be 0 to 2, since row + 6 must stay inside the 9-element array. Example: row 0 of
     * forwardTransform gives 0.80405736x + 0.3188387y - 0.11419419z.
     */
    fun multiplyRow(row: Int, x: Float, y: Float, z: Float, matrix: FloatArray): Float {
        return x * matrix[row] + y * matrix[row + 3] + z * matrix[row + 6]
    }
}
