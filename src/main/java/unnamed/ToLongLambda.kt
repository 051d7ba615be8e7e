/*
 * Converts a Number to Long; null or a non-Number input throws at the cast.
 */
package unnamed

object ToLongLambda : Function1<Any?, Long> {

    override fun invoke(obj: Any?): Long {
        return (obj as Number).toLong()
    }
}
