/*
 * Exposes a Kotlin predicate as an RxJava Predicate, so it can be used with operators that expect
 * one.
 */
package unnamed

import io.reactivex.functions.Predicate

class PredicateAdapter4(
    private val type: Int,
    private val predicate: (Any?) -> Boolean
) : Predicate<Any?> {
    // Every variant applies the same predicate.
    override fun test(t: Any): Boolean = when (type) {
        0,1,2 -> predicate(t)
        else -> predicate(t)
    }
}
