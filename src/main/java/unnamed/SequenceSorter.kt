/*
 * Orders a sequence by direction: NONE returns it unchanged, and the other two sort it, on
 * iteration, with an ascending or descending comparator.
 */
package unnamed

import kotlin.sequences.Sequence

internal object SequenceSorter : (SortDirection, Sequence<Any?>) -> Sequence<Any?> {

    override operator fun invoke(direction: SortDirection, items: Sequence<Any?>) = when (direction) {
        SortDirection.NONE -> items
        SortDirection.ASCENDING -> items.sortedWith(AscendingOrder(AscendingComparator()))
        SortDirection.DESCENDING -> items.sortedWith(DescendingOrder(DescendingComparator()))
    }
}
