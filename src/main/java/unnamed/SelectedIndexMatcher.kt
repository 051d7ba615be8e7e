/*
 * Predicate that is true only for the index equal to the holder's current selected index.
 */
package unnamed

internal class SelectedIndexMatcher(
    private val viewModelAndAdapter: SelectionHolder,
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean =
        index == viewModelAndAdapter.selectionState.selectedIndex
}
