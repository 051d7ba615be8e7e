package unnamed

import kotlin.collections.CollectionsKt

class ValueChangeLambda(
    val target: Identifier,
    val state: ObservedSelection<Identifier>
) : Function0<Unit> {
    override fun invoke() {
        // When target already equals the current value, nothing changes and owner is not
        // invalidated.
        if (target != state.value) {
            CollectionsKt.v(
                state.items,
                MatchesTarget(target)
            )
            state.owner?.invalidate()
        }
    }
}
