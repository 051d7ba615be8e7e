/*
 * Lets one Kotlin lambda serve RxJava as a consumer, a mapper or a predicate by casting it to the
 * signature each interface needs and invoking it with the item.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts a Kotlin function to the consumer, mapper and predicate interfaces; type only tells the call sites apart.
class FunctionAdapter4(val type: Int, val f: Function1<*, *>) : Consumer<Any>, Function<Any, Any?>, Predicate<Any> {

    /**
     * Every branch makes the same call, so accept invokes f with t whatever type holds, and f's
     * result is dropped.
     */
    override fun accept(t: Any) {
        when (type) {
            0 -> (f as Function1<Any, Unit>).invoke(t)
            1 -> (f as Function1<Any, Unit>).invoke(t)
            2 -> (f as Function1<Any, Unit>).invoke(t)
            3 -> (f as Function1<Any, Unit>).invoke(t)
            4 -> (f as Function1<Any, Unit>).invoke(t)
            5 -> (f as Function1<Any, Unit>).invoke(t)
            6 -> (f as Function1<Any, Unit>).invoke(t)
            7 -> (f as Function1<Any, Unit>).invoke(t)
            8 -> (f as Function1<Any, Unit>).invoke(t)
            9 -> (f as Function1<Any, Unit>).invoke(t)
            10 -> (f as Function1<Any, Unit>).invoke(t)
            11 -> (f as Function1<Any, Unit>).invoke(t)
            12 -> (f as Function1<Any, Unit>).invoke(t)
            13 -> (f as Function1<Any, Unit>).invoke(t)
            14 -> (f as Function1<Any, Unit>).invoke(t)
            15 -> (f as Function1<Any, Unit>).invoke(t)
            16 -> (f as Function1<Any, Unit>).invoke(t)
            else -> (f as Function1<Any, Unit>).invoke(t)
        }
    }

    /**
     * If the lambda returns something other than a Boolean, the cast of its result fails with a
     * ClassCastException when test returns it.
     */
    override fun test(t: Any): Boolean = (f as Function1<Any, Boolean>).invoke(t)

    /**
     * Returns whatever f returns, null included.
     */
    override fun apply(t: Any): Any? {
        return (f as Function1<Any, Any?>).invoke(t)
    }


}
