package unnamed

// Calls the wrapped three-argument function; index 0 expects a Pair result, any other index an AmountLimit.
class TripleMapper<T, V, R>(@JvmField val function: (T, V, R) -> Any?, @JvmField val index: Int) :
    Mapper3<T, V, R> {
    override fun map(t1: T, t2: V, t3: R): Any {
        return when(index) {
            // The cast throws ClassCastException when the result does not match the type this
            // index expects.
            0 -> function(t1, t2, t3) as Pair<*, *>
            else -> function(t1, t2, t3) as AmountLimit
        }
    }
}
