/*
 * Bridges a ResultCombiner to Function5Bridge by casting it to a five-argument function and
 * casting each result to ResultHolder.
 */
package unnamed

class Function5Adapter constructor(function: ResultCombiner) : Function5Bridge {
    @Suppress("UNCHECKED_CAST")
    val function = function as Function5<Any?, Any?, Any?, Any?, Any?, Any?>

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        function(p1, p2, p3, p4, p5) as ResultHolder
}
