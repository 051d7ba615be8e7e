package unnamed

import java.util.NoSuchElementException

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Read-only view of this mutable state flow.
 */
fun <T> MutableStateFlow<T>.asStateFlow(): ReadonlyStateFlow<T> = ReadonlyStateFlow(this, null)

/**
 * Collects the flow; when a new value arrives, the running [function] call for the previous value is cancelled.
 */
suspend fun <T> Flow<T>.collectIn(function: suspend (T) -> Unit) {
    val context = EmptyCoroutineContext
    val onBufferOverflow = BufferOverflow.SUSPEND
    // The output goes to NopCollector, so only the side effects of function matter.
    TransformLatestFlow(CollectLatestTransform(function, null), this, context, -2, onBufferOverflow)
        .fuse(context, 0, onBufferOverflow)
        .collect(NopCollector)
}

suspend fun <T> Flow<T>.first(): T {
    var result: Any? = UnsetValue
    // Stores the first value and aborts the collection
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            // Throwing stops upstream collection at the first value. The exception carries this
            // collector so the catch can recognise it.
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // An abort owned by another collector is rethrown, not swallowed.
        if (e.owner !== collector) {
            throw e
        }
    }
    // The sentinel separates "no element" from a null element, so a flow that emits null returns
    // null.
    if (result === UnsetValue) {
        throw NoSuchElementException("Expected at least one element")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Values are skipped until predicate returns true. An empty flow, or one with no match, throws
 * NoSuchElementException.
 */
suspend fun <T> CollectibleFlow<T>.firstMatching(predicate: suspend (T) -> Boolean): T {
    var result: Any? = UnsetValue
    // Stores the first matching value and aborts the collection
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            if (predicate(value)) {
                result = value
                throw AbortFlowException(this)
            }
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) {
            throw e
        }
    }
    if (result === UnsetValue) {
        throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Places content so that [alignmentLine] is at least [before] from the top and [after] from the bottom.
 */
fun Modifier.Companion.paddingFrom(
    alignmentLine: AlignmentLine,
    before: Dp = Dp.Unspecified,
    after: Dp = Dp.Unspecified
): Modifier {
    val element = AlignmentLineOffset(alignmentLine, before, after)
    // Chaining onto the empty modifier yields the element itself.
    return element
}
