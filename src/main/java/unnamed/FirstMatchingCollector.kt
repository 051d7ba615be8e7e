@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Stores the first value matching [predicate] in [result] and aborts the flow.
 */
class FirstMatchingCollector<T>(private val predicate: suspend (T) -> Boolean, private val result: Ref.ObjectRef<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the first match is stored. If nothing matches, result.element keeps its prior
        // value.
        if (predicate(value)) {
            result.element = value
            // Passing this collector as owner stops the upstream after the match.
            throw AbortFlowException(this)
        }
    }
}
