/*
 * Tags a layout child with a String id exposed as layoutId and acts as its own parent data.
 * Equality, hashing and toString depend only on that id.
 */
package unnamed

/**
 * A custom [ParentDataModifier] for layoutId support.
 */
class LayoutIdModifier(
    layoutId: String
) : ParentDataModifier, InspectorValueInfo(
    noInspectorInfo
), LayoutIdProvider {

    override val layoutId: Any = layoutId

    /**
     * Ignores any incoming parentData and returns this modifier, so the parent sees this instance.
     */
    override fun Density.modifyParentData(parentData: Any?): LayoutIdModifier? {
        return this@LayoutIdModifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        val otherModifier = other as? LayoutIdModifier ?: return false
        return layoutId == otherModifier.layoutId
    }

    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    override fun toString(): String {
        return "LayoutId(id=$layoutId)"
    }
}
