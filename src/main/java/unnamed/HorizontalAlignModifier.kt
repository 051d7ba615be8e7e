/*
 * A modifier that supplies parent data fixing a child's horizontal cross-axis alignment. Equality
 * and hashing use only the alignment, so two instances with equal alignments compare equal.
 */
package unnamed

class HorizontalAlignModifier(
    horizontal: BiasAlignRules.Horizontal,
) : InspectableModifier(InspectorDefaults.noInfo), ParentDataProvider {
    val horizontal: AlignRules.Horizontal = horizontal

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val z = other as? HorizontalAlignModifier ?: return false
        return horizontal == z.horizontal
    }

    override fun hashCode(): Int {
        return horizontal.hashCode()
    }

    override fun LayoutScopes.DensityScope.populate(instance: Any?) =
        (instance as? ParentLayoutData ?: ParentLayoutData(0)).apply {
            crossAxis = CrossAxisAlign.Horizontal(this@HorizontalAlignModifier.horizontal)
        }

    override fun toString(): String {
        return "HorizontalAlignModifier(horizontal=$horizontal)"
    }
}
