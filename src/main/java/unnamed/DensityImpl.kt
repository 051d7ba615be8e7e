/*
 * Value holder for density and font scale, with equality, hashing and toString derived from both
 * fields.
 */
package unnamed

class DensityImpl(
    override val density: Float,
    override val fontScale: Float
) : Density {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityImpl) return false

        // Calling equals on Float uses boxed semantics: NaN equals NaN, and 0.0f differs from
        // -0.0f. This keeps it consistent with hashCode.
        if (!density.equals(other.density)) return false
        if (!fontScale.equals(other.fontScale)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityImpl(density=$density, fontScale=$fontScale)"
    }
}
