/*
 * Stores each new A value, then clears state when A becomes null, or sets combiner(A, B) once A
 * and B are both non-null.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class PairSyncListener(
    lastA: Ref.ObjectRef<Any?>,
    lastB: Ref.ObjectRef<Any?>,
    state: vi0<Any?>,
    combiner: (Any?, Any?) -> Any?,
) : Tq0 {

    private var lastA: Ref.ObjectRef<Any?> = lastA

    private var lastB: Ref.ObjectRef<Any?> = lastB

    private val state = state

    private val combiner = combiner

    override fun onChanged(value: Any?) {
        lastA.element = value
        val b = lastB.element
        // If state is already null, or if B is still null, state is left as it is.
        if (value == null && state.getValue() != null) {
            state.setValue(null)
        } else {
            if (value != null && b != null) state.setValue(combiner(value, b))
        }
    }
}
