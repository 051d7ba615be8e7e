/*
 * Resets parts of stateHolder's c, sets d to false, then writes the value W7.a computes from
 * stateHolder and batteryLevel into both c.b and e.
 */
package unnamed

class StateUpdateLambda(
    private val stateHolder: W7<Any, C8>,
    private val batteryLevel: Any
) : suspend () -> Unit {

    override suspend fun invoke() {
        val animationState = stateHolder.c
        animationState.c_3.d()
        animationState.d_3 = Long.MIN_VALUE
        stateHolder.d.setValue(false)
        // Computed once, so both writes below receive the same value.
        val clampedValue = W7.a(stateHolder, batteryLevel)
        stateHolder.c.b.setValue(clampedValue)
        stateHolder.e.setValue(clampedValue)
    }
}
