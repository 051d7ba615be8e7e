/*
 * Adapts one function to both Consumer and Predicate; every kind branch calls action in the same
 * way, and test fails with an exception unless action returns a Boolean.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class TaggedConsumerPredicate(val kind: Int, private val action: (Any?) -> Any?): Consumer<Any?>,
    Predicate<Any?> {
    override fun accept(t: Any?) {
        when(kind) {
            0, 1, 2, 3, 4, 5, 6, 9 -> action(t)
            8, 7 -> action(t)
            else -> action(t)
        }
    }

    override fun test(p: Any): Boolean  {
        return when(kind) {
            0, 1 -> {
                action(p) as Boolean
            }
            else -> {
                action(p) as Boolean
            }
        }
    }
}
