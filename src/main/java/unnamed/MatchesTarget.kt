/*
 * Predicate that holds when an entry's id equals the target identifier.
 */
package unnamed

internal class MatchesTarget(private val target: Identifier) : (Entry2) -> Boolean {

    override fun invoke(entry: Entry2): Boolean {
        return entry.id == target
    }

}
