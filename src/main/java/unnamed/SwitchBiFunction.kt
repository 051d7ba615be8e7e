/*
 * Combines two values with the wrapped function. The result is cast to Boolean for kind 0 or 2 and
 * to String for any other kind, then returned as R.
 */
package unnamed

import kotlin.jvm.functions.Function2

internal class SwitchBiFunction<T, U, R>(
    private val function: Function2<T, U, R>,
    private val kind: Int
) : Combiner<T, U, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T, u: U): R = when (kind) {
        0 -> function.invoke(t, u) as Boolean
        1 -> function.invoke(t, u) as String
        2 -> function.invoke(t, u) as Boolean
        else -> function.invoke(t, u) as String
    } as R
}
