/*
 * Removes holder entries whose references were cleared; the argument is ignored.
 */
package unnamed

class WeakRefCleanupLambda(
    private val referenceHolder: ReferenceHolder
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(scope: Any?) {
        referenceHolder.referenceHolderList.removeAll(NullReferenceFilter)
    }
}
