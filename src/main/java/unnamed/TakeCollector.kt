/*
 * The suppression lets this file reach AbortFlowException, which is internal to
 * kotlinx.coroutines. The counter is a Ref.IntRef passed in from outside, so whoever builds the
 * collector shares it and can read how many values went through after collection stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * The upstream collector of TakeFlow: passes values on to [downstream] and counts them in
 * [consumed]; the value that reaches [limit] is passed on and then collection aborts, with
 * [downstream] as the owner that TakeFlow checks.
 */
class TakeCollector<T>(
    private val consumed: Ref.IntRef,
    private val limit: Int,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The count rises before the value is handed on, so it already includes the value being
        // emitted.
        consumed.element++
        downstream.emit(value)
        // The check comes after emit, so a limit of 3 delivers values 1, 2 and 3 and throws on the
        // third. A limit of 0 or less still lets one value through before throwing.
        if (consumed.element >= limit) throw AbortFlowException(downstream)
    }
}
