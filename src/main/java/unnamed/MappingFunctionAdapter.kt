package unnamed

/**
 * Adapts a function to [Mapper]; [kind] selects the type its result is cast to.
 */
class MappingFunctionAdapter(private val kind: Int, private val function: (Any?) -> Any?) : Mapper<Any?, Any?> {
    override fun apply(param: Any?): Any? {
        // A result of another type throws ClassCastException; null passes every cast. Kinds
        // outside 0–7 cast to RequestScope.
        return when (kind) {
            0 -> function(param) as Observed<*>?
            1 -> function(param) as String?
            2 -> function(param) as Either<*, *>?
            3 -> function(param) as String?
            4 -> function(param) as Observed<*>?
            5 -> function(param) as Observed<*>?
            6 -> function(param) as Float?
            7 -> function(param) as Observed<*>?
            else -> function(param) as RequestScope?
        }
    }
}
