package unnamed

import io.reactivex.functions.BiFunction

class BiFunctionAdapter2(
    val function: (Any?, Any?) -> Any?,
    // Selects which of the merged lambda adapters this instance stands for; every kind forwards to [function]
    val kind: Int
) : BiFunction<Any?, Any?, Any?> {

    /**
     * Argument order is kept: first and second map straight to function.
     */
    override fun apply(first: Any, second: Any): Any = function(first, second)!!
}
