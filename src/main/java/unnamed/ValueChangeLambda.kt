/*
 * When target differs from the selected value, removes the items matching target and invalidates
 * the owner, if there is one.
 */
package unnamed

class ValueChangeLambda(
    val target: Identifier,
    val state: ObservedSelection<Identifier>
) : Function0<Unit> {
    override fun invoke() {
        if (target != state.value) {
            state.items.removeAll(MatchesTarget(target))
            state.owner?.invalidate()
        }
    }
}
