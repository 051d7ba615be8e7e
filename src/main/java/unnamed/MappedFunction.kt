/*
 * Calls mapper and casts its result to a type picked by mapKind: 0 to 6 each name a type, and any
 * other value means Double. A result of another type, or null, makes apply throw.
 */
package unnamed

import java.math.BigDecimal

class MappedFunction<T, R>(private val mapKind: Int, private val mapper: (T) -> R) :
    Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = when (mapKind) {
        0 -> mapper(t) as List<*>
        1 -> mapper(t) as String
        2 -> mapper(t) as ActivityState
        3 -> mapper(t) as ActivityState
        4 -> mapper(t) as Pair<*, *>
        5 -> mapper(t) as String
        6 -> mapper(t) as BigDecimal
        else -> mapper(t) as Double
    } as R
}
