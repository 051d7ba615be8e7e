/*
 * Runs the supplied measure block in the shared state's scope and, at placement, trims surplus
 * child nodes. Measuring records where state.currentIndex ended; placement restores that index,
 * places, then disposes the nodes the pass skipped, drops their pinned entries and commits the
 * state.
 */
package unnamed

import kotlin.math.max

class ItemMeasureLayout(
    private val state: MeasureState,
    private val measureBlock: LazyListItemMeasureScope.(Constraints) -> MeasureResult,
    value: String
) : LayoutNode.NoIntrinsicsMeasurePolicy(value) {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        state.scope.layoutDirection = layoutDirection
        state.scope.density = density
        state.scope.fontScale = fontScale

        state.currentIndex = 0
        val result = state.scope.measureBlock(constraints)
        val originalCurrentIndex = state.currentIndex

        return object : MeasureResult by result {
            override fun placeChildren() {
                state.currentIndex = originalCurrentIndex
                result.placeChildren()

                val totalNodesCount = state.node.children.size
                val currentIndex = state.currentIndex
                val nodesCount = totalNodesCount - state.totalCount
                // Example: 10 children, totalCount 2, pinnedCount 3 and currentIndex 4 give
                // nodesCount 8, newCurrentIndex 5 and visibleEnd 3, and one node is removed at
                // index 4.
                val newCurrentIndex = max(currentIndex, nodesCount - state.pinnedCount)
                state.visibleEnd = nodesCount - newCurrentIndex
                val endIndex = newCurrentIndex + state.visibleEnd
                for (i in newCurrentIndex until endIndex) {
                    // The !! requires every child in this range to be present in keyToNode.
                    val node = state.keyToNode[state.node.children[i]]!!
                    state.pinnedItems.remove(node.key)
                }
                val nodesToRemove = newCurrentIndex - currentIndex
                if (nodesToRemove > 0) {
                    val root = state.node
                    // Remeasure requests are switched off around the removal and back on before
                    // commit.
                    root.ignoreRemeasureRequests = true
                    for (i in currentIndex until currentIndex + nodesToRemove) {
                        val node = state.keyToNode.remove(
                            state.node.children[i]
                        )!!
                        node.composition!!.dispose()
                        state.pinnedItems.remove(node.key)
                    }
                    state.node.removeAt(currentIndex, nodesToRemove)
                    root.ignoreRemeasureRequests = false
                }
                state.commit()
            }
        }
    }
}
