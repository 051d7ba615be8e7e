/*
 * Joins two modifiers into one chain node, with outer as the earlier part and inner as the later
 * part.
 */
package unnamed

class CombinedModifier(
    val outer: Modifier2,
    val inner: Modifier2
) : Modifier2 {

    /**
     * foldOut folds inner before outer, the reverse of foldIn.
     */
    override fun <R> foldOut(initial: R, operation: (Modifier2.Element, R) -> R): R {
        val op = inner.foldOut(initial, operation)
        return outer.foldOut(op, operation)
    }

    override fun all(predicate: NotComposedFilter): Boolean =
        outer.all(predicate) && inner.all(predicate)

    /**
     * foldIn visits outer and then inner, so a chain built by then() is read left to right;
     * toString relies on this order.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier2.Element) -> R): R {
        val op = outer.foldIn(initial, operation)
        return inner.foldIn(op, operation)
    }

    /**
     * Appending Empty, checked by identity, returns this node as it is, with no extra nesting.
     */
    override fun then(jj: Modifier2): Modifier2 =
        if (jj === Modifier2.Empty) {
            this
        } else {
            CombinedModifier(this, jj)
        }

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier &&
                outer == other.outer &&
                inner == other.inner

    /**
     * Multiplying inner's hash by 31 makes a swap of outer and inner usually give a different
     * hash.
     */
    override fun hashCode(): Int = outer.hashCode() + (31 * inner.hashCode())

    override fun toString(): String = "[" + foldIn("") { acc, element ->
        acc + if (acc.isEmpty()) element.toString() else ", $element"
    } + "]"
}
