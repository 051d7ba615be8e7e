package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Calls [TwoSlotContent] again with the captured slots and changed flags.
 */
class ComposeTwoSlotsLambda(val changedFlags: Int, val content1: Function2<Composer, Int, Unit>, val content2: Function2<Composer, Int, Unit>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, changed: Int) {
        // Sets bit 0 of the captured flags; the incoming changed argument is ignored.
        TwoSlotContent(content1, content2, p1, changedFlags or 0b1)
    }
}
