/*
 * Adapts a two-argument Kotlin function to an RxJava BiFunction. It always calls that function
 * with both inputs, then casts the result by kind.
 */
package unnamed

import io.reactivex.functions.BiFunction

class ResultCombiner(
    private val function: Function2<*, *, *>,
    private val kind: Int
) : BiFunction<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(a: Any, b: Any): Any {
        // Kinds 0 and 1 expect AmountAndRole and any other kind expects Pair. A result of another
        // type throws ClassCastException.
        return when (kind) {
            0 -> {
                val handler = function as (Any?, Any?) -> Any?
                handler(a, b) as AmountAndRole<*, *>
            }
            1 -> {
                val handler = function as (Any?, Any?) -> Any?
                handler(a, b) as AmountAndRole<*, *>
            }
            else -> {
                val handler = function as (Any?, Any?) -> Any?
                handler(a, b) as Pair<*, *>
            }
        }
    }
}
