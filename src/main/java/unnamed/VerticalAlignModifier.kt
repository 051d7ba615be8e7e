/*
 * Sets a vertical alignment on the layout's parent data. Equality and hashCode use only vertical,
 * so two instances with the same alignment compare equal.
 */
package unnamed

/**
 * @param vertical the vertical alignment of the attached layout in its parent.
 */
internal class VerticalAlignModifier(
    vertical: Ge.b
) : p30(l30.a_4), pu0 {

    val vertical: B4.c = vertical

    override fun ka0.j.t0(parentData: Any?): Any {
        // Reusing an incoming EJ0 keeps the fields other modifiers set on it; EJ0(0) is created
        // only when there is none.
        val modifierNode = parentData as? EJ0 ?: EJ0(0)
        modifierNode.c = Tt.f(vertical)
        return modifierNode
    }

    override fun hashCode(): Int {
        return vertical.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? VerticalAlignModifier ?: return false

        return vertical == otherModifier.vertical
    }

    override fun toString(): String =
        "VerticalAlignModifier(vertical=$vertical)"
}
