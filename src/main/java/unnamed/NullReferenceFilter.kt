/*
 * Matches entries whose reference returns null from get, so cleanup removes them.
 */
package unnamed

object NullReferenceFilter : (ReferenceHolder.Entry) -> Boolean {

    override operator fun invoke(entry: ReferenceHolder.Entry) = entry.reference.get() == null
}
