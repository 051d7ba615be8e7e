/*
 * Updates one element in the slot holder with its resolved dimension, then closes the update.
 */
package unnamed

class SlotUpdateAction(val element: ViewElement, val resolver: DimensionSpec) : (ViewContext, ViewStateHolder, ViewScope) -> Unit {

    override fun invoke(context: ViewContext, slots: ViewStateHolder, scope: ViewScope) {
        // Only the outermost nested update records the remaining size
        if (slots.nestingCount++ == 0) {
            // Example: 50 entries, a gap size of 2 and a current end of 3 give 50 / 5 - 2 - 3 = 5.
            val remaining = slots.entries.size / 5 - slots.gapSize - slots.currentEnd
            slots.endStack.setSize(remaining)
        }
        val spec = resolver
        val target = element
        slots.update(target, spec.getDimension(target))
        slots.finishUpdate()
    }
}
