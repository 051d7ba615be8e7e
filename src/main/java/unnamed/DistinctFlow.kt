/*
 * Re-emits upstream elements, skipping any whose key from keySelector matches the last emitted
 * element's key under areEquivalent.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DistinctFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {
    @JvmField
    val keySelector: (T) -> Any? = DefaultPolicies.identityMapper

    @JvmField
    val areEquivalent: (Any?, Any?) -> Boolean = DefaultPolicies.equalityComparator

    override suspend fun collect(collector: FlowCollector<T>) {
        // This is a sentinel rather than null, so the first element always passes, even when its
        // key is null.
        var previousKey: Any? = NullSurrogate

        upstream.collect { element ->
            val currentKey = keySelector(element)

            if (previousKey === NullSurrogate || !areEquivalent(previousKey, currentKey)) {
                previousKey = currentKey
                collector.emit(element)
            }
        }
    }
}
