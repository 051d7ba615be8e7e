/*
 * Helpers over a semantics tree. The main one collects hit targets depth-first, visiting children
 * from last to first. It records each node's visible rectangle within a shrinking region and then
 * subtracts that node's area, so nodes visited earlier hide the ones visited later. Other helpers
 * add draw steps to modifier chains, find an item by id, and decide merge exclusion by searching
 * layout ancestors. The class itself creates empty insertion-ordered sets.
 */
package unnamed

import android.graphics.Region
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class SemanticsHelpers : InstanceFactory {

    /**
     * Each call returns a new, empty LinkedHashSet, which keeps insertion order.
     */
    override fun create(): Any = LinkedHashSet<Any>()

    companion object {
        /** Whether this [SemanticsNode] is unidentified. */
        @JvmStatic
        val SemanticsNode.isUnidentified: Boolean
            get() = mergedConfig().getOrNull(SemanticsProperties.Identifier) == null

        @JvmStatic
        fun ModifierChain.addDrawStep(onDraw: (Any?) -> Unit): ModifierChain =
            append(DrawStepElement(onDraw))

        @JvmStatic
        fun ModifierChain.Empty.addCachedDrawStep(onBuildDrawCache: (Any?) -> Any?): ModifierChain =
            ComposedModifiers.composed(this, InspectorInfo.NONE, CachedDrawStepFactory(onBuildDrawCache))

        @JvmStatic
        fun ModifierChain.addContentDrawStep(onDraw: (Any?) -> Unit): ModifierChain =
            append(ContentDrawStepElement(onDraw))

        /** Returns the first item of [list] whose id equals [id], or null. */
        @JvmStatic
        fun findById(id: Int, list: ArrayList<IdentifiedItem>): IdentifiedItem? {
            // With duplicate ids, the lowest index wins. An empty list gives null.
            val size = list.size
            for (index in 0 until size) {
                if (list[index].id == id) {
                    return list[index]
                }
            }
            return null
        }

        /**
         * Recursively collects the visible bounds of [currentSemanticsNode] and its children
         * into [toParentMap], keyed by node id (-1 for [nodeSemanticsNode]).
         * This happens in a depth-first fashion.
         */
        @JvmStatic
        fun collectHitTargets(
            region: Region,
            nodeSemanticsNode: SemanticsNode,
            toParentMap: LinkedHashMap<Int, NodeWithBounds>,
            currentSemanticsNode: SemanticsNode,
        ) {
            // Once the region is fully covered, no other node can be hit. The starting node still
            // continues so that it is always recorded.
            if (region.isEmpty && currentSemanticsNode.id != nodeSemanticsNode.id)
                return
            // An unplaced layout node has no position. Fake nodes skip this check because they
            // take their parent's bounds further down.
            if (!currentSemanticsNode.layoutNode.isPlaced &&
                !currentSemanticsNode.isFake
            ) {
                return
            }

            val coordinatorsBounds = currentSemanticsNode.findCoordinator()
            // A detached coordinator gives zero bounds, which then fail the intersection below.
            val bounds = if (!coordinatorsBounds.isAttached()) {
                FloatRect.Zero
            } else {
                val nodeConfig = coordinatorsBounds.node.config()
                // With the clip flag, the bounds start from the node's own size, widened on each
                // side by the padding computed for targetSize. For example, width 40, height 20
                // and padding 4 by 4 start as (-4, -4, 44, 24). Each coordinator up to the root
                // then maps and clips this rectangle.
                if (nodeConfig.getOrNull(FlagKey.ClipToRoot) != null) {
                    val rootCoords = findRootNode(coordinatorsBounds)
                    var localBounds = coordinatorsBounds.rectCache
                    // The rectangle cached on the coordinator is reused, so repeated calls do not
                    // allocate a new one.
                    if (localBounds == null) {
                        localBounds = Rect3()
                        coordinatorsBounds.rectCache = localBounds
                    }

                    val width = coordinatorsBounds.width()
                    val height = IntSizes.height(coordinatorsBounds.size)
                    val unclippedBoundingBox =
                        coordinatorsBounds.paddingFor(coordinatorsBounds.targetSize())
                    localBounds.left = -Sizes.width(unclippedBoundingBox)
                    localBounds.top = -Sizes.height(unclippedBoundingBox)
                    localBounds.right = width + Sizes.width(unclippedBoundingBox)
                    localBounds.bottom = height + Sizes.height(unclippedBoundingBox)
                    // Clip the expanded bounds by every coordinator up to the root.
                    var c: LayoutCoordinator = coordinatorsBounds
                    var clippedOut = false
                    // Stops as soon as the rectangle becomes empty, because further clipping
                    // cannot enlarge it; the node then gets zero bounds.
                    while (c !== rootCoords) {
                        c.mapRectToParent(localBounds, false, true)
                        if (localBounds.isEmpty()) {
                            clippedOut = true
                            break
                        }
                        // The loop assumes the root coordinator is an ancestor; otherwise the
                        // non-null assertion throws at the top.
                        c = c.parentCoordinator!!
                    }
                    if (clippedOut) {
                        FloatRect.Zero
                    } else {
                        FloatRect(localBounds.left, localBounds.top, localBounds.right, localBounds.bottom)
                    }
                } else {
                    boundsInWindow(coordinatorsBounds)
                }
            }
            val rectBounds = bounds.toAndroidRect()
            val rect = Region()
            rect.set(rectBounds)

            // The node the collection started from is keyed as -1.
            val focusedSemanticsNodeId =
                if (currentSemanticsNode.id == nodeSemanticsNode.id) {
                    -1
                } else {
                    currentSemanticsNode.id
                }
            // INTERSECT stores the overlap with the remaining region in rect and returns true only
            // when that overlap is not empty.
            if (rect.op(region, rect, Region.Op.INTERSECT)) {
                val r = rect.bounds
                toParentMap[focusedSemanticsNodeId] = NodeWithBounds(
                    currentSemanticsNode,
                    r,
                )
                val children = currentSemanticsNode.getChildren(false)
                // Reverse order lets later children claim overlapping areas before earlier
                // siblings, because each recorded node's area is removed from the region.
                for (i in children.indices.reversed()) {
                    collectHitTargets(region, nodeSemanticsNode, toParentMap, children[i])
                }
                // Removes this node's full rectangle from the remaining region, so nodes visited
                // after this one cannot claim any part of it.
                region.op(rectBounds, region, Region.Op.REVERSE_DIFFERENCE)
            } else if (currentSemanticsNode.isFake) {
                val parentNode = currentSemanticsNode.findParent()
                val layoutNode = parentNode?.layoutNode
                val isPlaced = layoutNode != null && layoutNode.isPlaced
                val rectInRoot = if (isPlaced) {
                    parentNode!!.boundsInRoot()
                } else {
                    FloatRect(0f, 0f, 10f, 10f)
                }

                val androidRect = rectInRoot.toAndroidRect()
                toParentMap[focusedSemanticsNodeId] = NodeWithBounds(
                    currentSemanticsNode,
                    androidRect,
                )
            } else if (focusedSemanticsNodeId == -1) {
                // The starting node is always recorded, even outside the region.
                val r = rect.bounds
                toParentMap[focusedSemanticsNodeId] = NodeWithBounds(
                    currentSemanticsNode,
                    r,
                )
            }
        }

        /**
         * Determines whether or not this [SemanticsNode] should be excluded from the merged tree.
         */
        @JvmStatic
        fun SemanticsNode.isExcludedFromMerge(): Boolean {
            // A merging node without the exclusion flag in its own configuration is excluded.
            if (isMergeDescendants(this) && config.getOrNull(SemanticsProperties.ExcludeFromMerge) != true) {
                return true
            }

            // Searches for the nearest layout ancestor whose semantics node merges descendants. If
            // none exists, the node is not excluded.
            val mergingParent = layoutNode.findAncestor {
                nearestSemanticsNode(it)?.collapsedConfig()?.contains(FlagKey.MergeDescendants) == true
            } ?: return false

            // A merging ancestor excludes this node unless that ancestor carries the exclusion flag.
            val parentExcluded = nearestSemanticsNode(mergingParent)?.collapsedConfig()
                ?.getOrNull(SemanticsProperties.ExcludeFromMerge) == true
            return !parentExcluded
        }

        /**
         * Returns whether the node's own configuration merges the semantics of its descendants.
         */
        @JvmStatic
        fun isMergeDescendants(node: SemanticsNode): Boolean {
            // Checks only the node's own configuration, not the merged one.
            return node.config.contains(FlagKey.MergeDescendants)
        }

        @JvmStatic
        fun LayoutNode.findAncestor(function: (LayoutNode) -> Boolean): LayoutNode? {
            // The search starts at the parent, so the receiver is never tested. It returns the
            // nearest match, or null after passing the root.
            var parent: LayoutNode? = this.parentNode()
            while (parent != null) {
                if (function(parent)) {
                    return parent
                }
                parent = parent.parentNode()
            }
            return null
        }
    }
}
