/*
 * Remeasures a layout node only when it is flagged as needing it.
 */
package unnamed

object RemeasureIfNeededLambda : (LayoutTreeNode) -> Unit {
    override fun invoke(layoutNode: LayoutTreeNode) {
        if (layoutNode.needsRemeasure) {
            layoutNode.remeasure()
        }
    }
}
