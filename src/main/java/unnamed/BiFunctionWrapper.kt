/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction; every kind branch calls it the
 * same way, so kind does not affect the result.
 */
package unnamed

import io.reactivex.functions.BiFunction

class BiFunctionWrapper<T1 : Any, T2 : Any, R : Any>(
    private val function: (T1, T2) -> R,
    private val kind: Int
) : BiFunction<T1, T2, R> {
    override fun apply(t: T1, t2: T2): R {
        return when (kind) {
            0 -> function.invoke(t, t2)
            1 -> function.invoke(t, t2)
            else -> function.invoke(t, t2)
        }
    }
}
