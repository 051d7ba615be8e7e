/*
 * Wraps a density and a packed constraints value, exposing its minimum and maximum widths
 * converted through the density, with equality and hash over both fields.
 */
package unnamed

class BoxWithConstraintsScope(
    val density: Density,
    override val constraints: Long): ConstraintsProvider {

    /**
     * Naming the object here only forces its initialization when a scope is built; the value is
     * discarded.
     */
    init {
        AlignmentModifiers
    }

    override val minWidth: Float
        get() = density.toDp(Constraints.minWidth(constraints))

    override val maxWidth: Float
        get() = density.toDp(Constraints.maxWidth(constraints))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScope) return false

        if (density != other.density) return false
        if (!Constraints.areEqual(constraints, other.constraints)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString() =
        "BoxWithConstraintsScopeImpl(density=$density, constraints=${Constraints.describe(constraints)})"
}
