/*
 * Applies the mapper and casts the result by kind. Kinds 0, 1 and 3 expect Observed, while kind 2
 * and any other kind expect Either. A null result passes through unchanged.
 */
package unnamed

internal class TypedMapper2(
    private val kind: Int,
    private val mapper:  (Any?) -> Any?
) : Mapper {
    override fun apply(param: Any?): Any? = when (kind) {
        0 -> (mapper(param) as Observed<*>?)
        1 -> (mapper(param) as Observed<*>?)
        2 -> (mapper(param) as Either<*, *>?)
        3 -> (mapper(param) as Observed<*>?)
        else -> (mapper(param) as Either<*, *>?)
    }

}
