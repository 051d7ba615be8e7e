/*
 * Sorts a sequence according to a direction: NONE returns the input sequence unchanged, while
 * ASCENDING and DESCENDING apply their matching comparators. sortedWith on a sequence defers
 * sorting until the result is iterated.
 */
package unnamed

class DirectionalSorter(presenter: WalletPresenter) : (SortDirection, Sequence<Any?>) -> Sequence<Any?> {

    override fun invoke(direction: SortDirection, items: Sequence<Any?>): Sequence<Any?> {
        return when (direction) {
            SortDirection.NONE -> items
            SortDirection.ASCENDING -> items.sortedWith(AscendingComparator())
            SortDirection.DESCENDING -> items.sortedWith(DescendingComparator())
        }
    }
}
