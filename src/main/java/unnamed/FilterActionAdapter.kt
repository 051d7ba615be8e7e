/*
 * Adapts one Kotlin function into both an RxJava Consumer and a Predicate, so the same lambda can
 * serve as an action or as a filter.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

class FilterActionAdapter(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : Consumer<Any>, Predicate<Any> {
    /**
     * Runs function on each item and drops its result; every kind, listed or not, makes the same
     * call.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> this.function.invoke(t)
            1 -> this.function.invoke(t)
            2 -> this.function.invoke(t)
            3 -> this.function.invoke(t)
            4 -> this.function.invoke(t)
            5 -> this.function.invoke(t)
            6 -> this.function.invoke(t)
            7 -> this.function.invoke(t)
            8 -> this.function.invoke(t)
            9 -> this.function.invoke(t)
            10 -> this.function.invoke(t)
            11 -> this.function.invoke(t)
            12 -> this.function.invoke(t)
            else -> this.function.invoke(t)
        }
    }

    /**
     * function must return a Boolean here, because the cast throws ClassCastException on any other
     * result, null included.
     */
    override fun test(t: Any): Boolean = when (kind) {
        0 -> this.function.invoke(t) as Boolean
        1 -> this.function.invoke(t) as Boolean
        else -> this.function.invoke(t) as Boolean
    }

}
