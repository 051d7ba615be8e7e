package unnamed

import io.reactivex.functions.Predicate

class FunctionAdapter(
    // Identifies the call site that created this adapter; every kind forwards to the function.
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : io.reactivex.functions.Function<Any?, Any?>,
    Predicate<Any?> {

    /**
     * function must return a Boolean here, otherwise the cast throws.
     */
    override fun test(t: Any): Boolean = function(t) as Boolean

    override fun apply(t: Any): Any? = function(t)
}
