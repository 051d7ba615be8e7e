/*
 * Lets a FilterLambda be used as a java.util.function.Predicate.
 */
package unnamed

import java.util.function.Predicate

class PredicateAdapter(
    function: FilterLambda,
) : Predicate<Any?> {
    @Suppress("UNCHECKED_CAST")
    val function: Function1<Any?, Any?> = function as Function1<Any?, Any?>

    override fun test(t: Any?): Boolean {
        // A non-Boolean result throws at the cast.
        return function.invoke(t) as Boolean
    }
}
