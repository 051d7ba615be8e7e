/*
 * ValueMapper that applies f and casts the result by i: 0 to Pair, 1 to String, 2 to List, and
 * anything else to Observed. Every cast is nullable, so null passes.
 */
package unnamed

class MappingFunction3(
    val i: Int,
    val f: (Any?) -> Any?
) : ValueMapper<Any?, Any?> {

    override fun apply(t: Any?): Any? {
        return when (i) {
            0 -> {
                f(t) as Pair<*, *>?
            }
            1 -> {
                f(t) as String?
            }
            2 -> {
                f(t) as List<*>?
            }
            else -> {
                f(t) as Observed?
            }
        }
    }
}
