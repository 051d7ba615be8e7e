/*
 * Cleanup callback that, for a CompositionImpl, drops tracked instances whose stored token differs
 * from groupKey. It acts only when the holder's current token still equals groupKey and its
 * tracked-instance table is the same object as the table captured here. Otherwise it returns
 * without change. Each dropped entry is removed from the composition's observations. A dropped
 * CompositionLocalKey entry is also removed from the holder's tracked states, and the kept entries
 * are packed to the front.
 */
package unnamed

class ComposerCleanup(
    private val holder: KeyedSpec,
    private val groupKey: Int,
    private val table: IdentityArraySet,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val composition = value as Composition

        val scope = holder
        if (scope.currentToken != groupKey) return

        val composeHolder = holder.trackedInstances
        val composeTable = table

        if (composeTable != composeHolder) return

        if (composition !is CompositionImpl) return
        // Forget the instances recorded under another token and compact the rest.
        val count = composeTable.size
        var kept = 0
        for (index in 0 until count) {
            val data = composeTable.keys[index]
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Any")

            val removed = composeTable.values[index] != groupKey

            if (removed) {
                composition.observations.remove(data, scope)
                if (data is CompositionLocalKey) {
                    val dependencies = scope.trackedStates
                    if (dependencies != null) {
                        val position = dependencies.indexOf(data)
                        if (position >= 0) {
                            val size = dependencies.size
                            val keys = dependencies.keys
                            val values = dependencies.values
                            // Shifts later entries left by one over the removed slot: with size 3
                            // and position 0, slots 1–2 move to 0–1, slot 2 is nulled and size
                            // becomes 2.
                            keys.copyInto(keys, position, position + 1, size)
                            values.copyInto(values, position, position + 1, size)
                            keys[size - 1] = null
                            values[size - 1] = null
                            dependencies.size = size - 1
                        }
                        if (dependencies.size == 0) {
                            scope.trackedStates = null
                        }
                    }
                }
            }

            if (!removed) {
                // A copy is needed only once an earlier entry has been dropped, so that kept lags
                // behind index.
                if (kept != index) {
                    composeTable.keys[kept] = data
                    composeTable.values[kept] = composeTable.values[index]
                }
                kept++
            }
        }
        // Null out the stale tail so that dropped keys are not still referenced.
        for (index in kept until composeTable.size) {
            composeTable.keys[index] = null
        }
        composeTable.size = kept
        if (composeTable.size == 0) {
            scope.trackedInstances = null
        }
    }

}
