/*
 * Returns the Either's right value as a list, or an empty list when rightOrNull returns null.
 */
package unnamed

public object ResponseListExtractor : Function1<Either<*, *>, List<*>> {
    public override fun invoke(response: Either<*, *>): List<*> {
        return response.rightOrNull() as List<*>? ?: emptyList<Any?>()
    }
}
