/*
 * Walks a node tree depth-first to fire positioned callbacks, and orders nodes deepest first.
 */
package unnamed

import java.util.Comparator

internal class NodeTraverser {
    private val nodeList = GrowableVector<UiNode>(arrayOfNulls(16))

    companion object {
        object ByDepthComparator : Comparator<UiNode> {
            override fun compare(a: UiNode, b: UiNode): Int {
                // Deeper nodes sort first. For depths 3 and 1, the comparison is 1.compareTo(3),
                // which is negative, so the depth-3 node comes first. Equal depths fall back to
                // hash codes.
                var result = b.depth.compareTo(a.depth)

                if (result == 0)
                    result = a.hashCode().compareTo(b.hashCode())
                return result
            }
        }

        fun propagate(node: UiNode) {
            val state = node.nodeState

            if (state == UiNode.NodeState.Ready && node.isPlaced)
                node.positionedCallbacks?.apply {
                    for (i in 0 until size) {
                        val callback = content[i] as PositionedCallback
                        callback.modifier.onPositioned(callback)
                    }
                }

            // The flag is cleared on every visited node, even one that is not ready and placed,
            // and the recursion still reaches all of its children.
            node.needsPositionDispatch = false

            val nodes = node.children
            for (i in 0 until nodes.size) {
                propagate(nodes.content[i] as UiNode)
            }
        }
    }
}
