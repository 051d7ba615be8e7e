/*
 * Runs markAnchor, extendSelection and applySelection on an item, in that order.
 */
package unnamed

object ClearSelectionAction : (SelectableItem) -> Unit {
    override fun invoke(item: SelectableItem) {
        item.markAnchor()
        item.extendSelection()
        item.applySelection()
    }
}
