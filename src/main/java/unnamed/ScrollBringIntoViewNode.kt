/*
 * Scrolls a container along one axis to bring a child rectangle into view, while forwarding the
 * shifted rectangle to the enclosing bring-into-view parent. It exposes itself as the context
 * value under BringIntoViewParent.Key. Both lateinit fields are read in bringChildIntoView and
 * computeRect, so readParentNode and setLayoutCoordinates must run first.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ScrollBringIntoViewNode(
    val orientation: Orientation,
    val scrollableState: ScrollableState,
    val reverse: Boolean,
) : BringIntoViewParent, BringIntoViewLayoutInfo, FocusModifierNode, ContextElement<BringIntoViewParent> {
    override val key: ContextKey<BringIntoViewParent> = BringIntoViewParent.Key

    override val value: ScrollBringIntoViewNode
        get() = this

    lateinit var parent: BringIntoViewParent
    lateinit var layoutCoordinates: LayoutCoordinates

    override fun readParentNode(scope: ModifierNode) {
        parent = scope.findLocal(BringIntoViewParent.Key)
    }

    override suspend fun bringChildIntoView(source: Rect) {
        val size = layoutCoordinates.size.toSize()
        // The source is shifted only along the scroll axis, by the delta coerceDeltaWithinBounds
        // returns for its leading and trailing edges against the viewport extent. The other axis
        // offset stays 0.
        val unboundedChildBounds = when (orientation) {
            Orientation.Vertical ->
                source.translate(
                    0f,
                    coerceDeltaWithinBounds(
                        source.top, source.bottom, size.height
                    )
                )
            Orientation.Horizontal ->
                source.translate(
                    coerceDeltaWithinBounds(
                        source.left, source.right, size.width
                    ),
                    0f
                )
        }

        // Scroll this container and let the parent bring the adjusted bounds into view at the same time.
        coroutineScope {
            launch {
                val before = when (orientation) {
                    Orientation.Vertical -> source.top
                    Orientation.Horizontal -> source.left
                }
                val after =
                    when (orientation) {
                        Orientation.Vertical -> unboundedChildBounds.top
                        Orientation.Horizontal -> unboundedChildBounds.left
                    }

                // The scroll amount is the opposite of the child's shift. For example, a top moved
                // from 500 to 200 gives 300, and a reversed container negates it to -300.
                val delta = before - after
                val maybeReversedDelta = if (reverse) -delta else delta

                scrollableState.animateScrollBy(maybeReversedDelta, spring())
            }
            // The parent gets the shifted bounds mapped into its own space, and coroutineScope
            // returns only after both launches finish.
            launch {
                parent.bringChildIntoView(parent.computeRect(unboundedChildBounds, layoutCoordinates))
            }
        }
    }

    /**
     * Offsets rect by the top-left of the given coordinates' unclipped bounding box in this node's
     * space. A box at (10, 40) moves rect (0, 0, 5, 5) to (10, 40, 15, 45).
     */
    override fun computeRect(rect: Rect, layoutCoordinates: LayoutCoordinates): Rect {
        val thisCoordinates = this.layoutCoordinates
        val virtualChildRect = thisCoordinates.localBoundingBoxOf(layoutCoordinates, false)

        return rect.translate(Offset(virtualChildRect.left, virtualChildRect.top))
    }

    override fun setLayoutCoordinates(coordinates: NodeCoordinates) {
        layoutCoordinates = coordinates
    }

}
