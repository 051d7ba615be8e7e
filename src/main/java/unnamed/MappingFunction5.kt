/*
 * An RxJava Function that applies mapper to each value. All branches, including else, make the
 * same call, so kind never changes the result.
 */
package unnamed

import io.reactivex.functions.Function

class MappingFunction5(private val kind: Int, private val mapper: (Any?) -> Any?) : Function<Any, Any?> {
    override fun apply(o: Any): Any? {
        return when (kind) {
            0 -> mapper(o)
            1 -> mapper(o)
            2 -> mapper(o)
            3 -> mapper(o)
            4 -> mapper(o)
            5 -> mapper(o)
            6 -> mapper(o)
            else -> mapper(o)
        }
    }
}
