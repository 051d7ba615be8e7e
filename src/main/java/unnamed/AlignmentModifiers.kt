/*
 * Chains an alignment element after the base modifier; the alignment must be a BiasedAlignment, or
 * the cast throws.
 */
package unnamed

object AlignmentModifiers {
    fun alignModifier(base: Modifier2, alignment: Alignment): Modifier2 =
        base.then(
            AlignModifierElement(alignment as BiasedAlignment)
        )
}
