/*
 * Holds one float as a one-element animation vector. Index 0 reads and writes value, while any
 * other index reads 0 and ignores writes. Equality and hashing depend on value alone.
 */
package unnamed

class AnimationVector1D(var value: Float) : AnimationVector() {

    override val size: Int
        get() = 1

    override fun get(index: Int): Float {
        return if (index == 0) {
            value
        } else 0f
    }

    /**
     * Returns a new zeroed instance with the same one-element shape.
     */
    override fun newVector(): AnimationVector {
        return AnimationVector1D(0f)
    }

    override fun reset() {
        value = 0f
    }

    override fun set(value: Float, index: Int) {
        if (index == 0) {
            this.value = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is AnimationVector1D && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "AnimationVector1D: value = $value"
    }

}
