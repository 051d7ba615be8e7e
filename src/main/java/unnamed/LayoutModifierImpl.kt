/*
 * Layout modifier that delegates measurement to a supplied block and compares, hashes and prints
 * itself by that block.
 */
package unnamed

class LayoutModifierImpl(
    val measureBlock: MeasureScope.(Measurable, Constraints) -> MeasureResult
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = measureBlock(measurable, constraints)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LayoutModifierImpl) return false

        // Equality defers entirely to the block's own equals.
        return measureBlock == other.measureBlock
    }

    /**
     * Hashes the same block that equals compares, so equal modifiers share a hash.
     */
    override fun hashCode(): Int = measureBlock.hashCode()

    override fun toString(): String = "LayoutModifierImpl(measureBlock=$measureBlock)"
}
