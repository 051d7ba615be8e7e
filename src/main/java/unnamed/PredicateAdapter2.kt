package unnamed

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class PredicateAdapter2(
    // Selects which of the merged lambda adapters this instance stands for; every kind forwards to [function]
    val kind: Int,
    val function: (Any?) -> Any?
) : Predicate<Any?>, Function<Any?, Any?> {

    override fun apply(value: Any): Any? = function(value)

    /**
     * Fails unless the function returns a non-null Boolean.
     */
    override fun test(value: Any): Boolean = function(value) as Boolean
}
