/*
 * Forwards values downstream while counting them in a shared counter; once the pre-incremented
 * count reaches limit, values go through emitFinal instead.
 */
package unnamed

import kotlin.jvm.internal.Ref

class IndexedFlowCollector<T>(
    val counter: Ref.IntRef, val limit: Int, val downstream: ValueCollector<in T>
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        val index = ++(this.counter).element
        if (index < limit) {
            this.downstream.emit(value)
        } else {
            emitFinal(downstream, value)
        }

    }
}
