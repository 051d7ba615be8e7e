package unnamed

import io.reactivex.functions.BiFunction

/**
 * Applies [function] and casts the result to the type selected by [kind].
 */
class BiFunctionAdapter3<T1 : Any, T2 : Any, R : Any>(
    val function: (T1, T2) -> R,
    val kind: Int, // 0: Set, 1: Pair, else: AmountAndRole
) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        // T1 and T2 are erased, so these casts check nothing here; an argument of the wrong type
        // fails only once function uses it.
        val typedT1 = t1 as T1
        val typedT2 = t2 as T2
        val result = function(typedT1, typedT2)
        // The result is checked against kind, and a mismatch throws ClassCastException instead of
        // returning a wrongly typed value.
        return when (kind) {
            0 -> result as Set<*>
            1 -> result as Pair<*, *>
            else -> result as AmountAndRole<*, *>
        }
    }
}
