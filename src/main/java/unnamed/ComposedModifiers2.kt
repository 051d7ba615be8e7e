package unnamed

internal object ComposedModifiers2 {
    /**
     * Appends a composed element that is built by [factory] and described by [inspectorInfo].
     *
     * @param inspectorInfo The name, value, and parameters for debugging this modifier.
     * @param factory the factory function that creates the element.
     */
    fun composed(
        modifier: Jj0,
        inspectorInfo: o30.() -> Unit,

        factory: Jj0.(zo, Int) -> Jj0
    ): Jj0 = modifier.u(
        xo(
            inspectorInfo,
            factory,
        )
    )

    /**
     * Like [composed], without inspector information.
     *
     * @param factory the factory function that creates the element.
     */

    fun composedNoInfo(
        modifier: Jj0,
        factory: Jj0.(zo, Int) -> Jj0
    ): Jj0 = composed(modifier, l30.a_4, factory)

    /**
     * Replaces every composed element of [modifier] with the modifier its factory produces,
     * recursively.
     */

    fun materialize(composer: zo, modifier: Jj0): Jj0 {
        // Fast path: when no element is composed, the chain is returned unchanged and no group is
        // opened.
        if (modifier.w(NotComposedFilter)) return modifier
        // Must be matched by composer.C() below; the key identifies this group.
        composer.p(1219399079) // begin Modifier

        // the whole modifier chain, with every composed element replaced by what its factory produces
        val acc = modifier.z<Jj0>(Jj0.G) { result, element ->
            val p = element
            val n: Jj0 = if (p is xo) {
                // A factory may itself return composed elements, so its output is materialized
                // recursively.
                materialize(composer, (p.b_3 as Jj0.(zo, Int) -> Jj0).invoke(Jj0.G, composer, 0))
            } else {
                p
            }
            // Appending in fold order keeps elements in their original sequence.
            return@z result.u(n)
        }

        composer.C() // end Modifier

        return acc
    }
}
