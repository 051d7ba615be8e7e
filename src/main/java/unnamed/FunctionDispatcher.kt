/*
 * Adapts a one-argument Kotlin function to RxJava's Consumer, Function and Predicate, so one
 * instance can serve as any of the three. Every kind branch in each method makes the same call, so
 * kind never changes the outcome.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class FunctionDispatcher<T : Any, R : Any>(
    private val kind: Int,
    private val function: (T) -> R
) : Consumer<T>, Function<T, R>, Predicate<T> {
    /**
     * The result of function is discarded here; only its side effects matter when used as a
     * Consumer.
     */
    override fun accept(t: T) {
        when (kind) {
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            10 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            13 -> function.invoke(t)
            14 -> function.invoke(t)
            0 -> function.invoke(t)
            15 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    override fun apply(t: T): R {
        val result = when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            else -> function.invoke(t)
        }
        return result
    }

    /**
     * The result is cast to Boolean, so a function returning anything else throws
     * ClassCastException when this is used as a filter.
     */
    override fun test(t: T): Boolean {
        return when (kind) {
            0 -> function.invoke(t) as Boolean
            1 -> function.invoke(t) as Boolean
            2 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as Boolean
        }
    }
}
