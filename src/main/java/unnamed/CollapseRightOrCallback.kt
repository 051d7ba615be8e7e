/*
 * Holds an ItemSelectionScope extension lambda that just calls updateSelectedContent on its
 * receiver.
 */
package unnamed

private val collapseRightOrCallback: ItemSelectionScope.() -> Unit = {
    updateSelectedContent()
}
