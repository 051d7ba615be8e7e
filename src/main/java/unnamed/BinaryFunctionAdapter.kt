/*
 * Adapts a two-argument Kotlin function that accepts nullable values to RxJava's BiFunction,
 * casting its result to R for every knower value.
 */
package unnamed

import io.reactivex.functions.BiFunction

class BinaryFunctionAdapter<T : Any, U : Any, R : Any>(
    val function: (t: T?, u: U?) -> R?,
    val knower: Int
) : BiFunction<T, U, R> {

    override fun apply(t: T, u: U): R {
        if (knower == 0) {
            return function(t, u) as R
        }
        if (knower == 1) {
            return function(t, u) as R
        }
        return function(t, u) as R
    }
}
