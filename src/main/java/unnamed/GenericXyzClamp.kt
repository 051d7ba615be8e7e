/*
 * Clamps the first three components of a float vector to [-2, 2], either in place or on a copy.
 */
package unnamed

class GenericXyzClamp: ClampFunction("Generic XYZ", ClampTypes.Space, 14) {

    /**
     * Mutates and returns the same array; an array with fewer than three elements throws an index
     * exception.
     */
    override fun clampVector(vector: FloatArray): FloatArray {
        vector[0] = clamp(vector[0])
        vector[1] = clamp(vector[1])
        vector[2] = clamp(vector[2])
        return vector
    }

    /**
     * Clamps into a copy and returns it; the given array is left as it was.
     */
    override fun clampVectorCopy(vector: FloatArray): FloatArray {
        val copy = vector.copyOf()
        copy[0] = clamp(vector[0])
        copy[1] = clamp(vector[1])
        copy[2] = clamp(vector[2])
        return copy
    }

    override fun maxValue(component: Int): Float {
        return 2f
    }

    override fun minValue(component: Int): Float {
        return -2f
    }

    companion object {
        /**
         * Example: 3.5 gives 2.0, -2.7 gives -2.0 and 0.4 is unchanged.
         */
        fun clamp(value: Float): Float {
            return value.coerceIn(-2.0f, 2.0f)
        }
    }


}
