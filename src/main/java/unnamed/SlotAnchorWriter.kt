/*
 * Seeks the slot holder to the index found for its anchor and ignores the other arguments.
 */
package unnamed

class SlotAnchorWriter(val anchor: DimensionSpec) : (ViewContext, ViewStateHolder, ViewScope) -> Unit {

    override fun invoke(viewContext: ViewContext, slots: ViewStateHolder, viewScope: ViewScope) {
        slots.seekTo(slots.anchorIndex(anchor))
    }
}
