/*
 * Fills accessibility node info for a host view by finding a semantics node, then its nearest
 * ancestor matching HasSemanticsPredicate, and setting that ancestor's id as the parent on
 * parentView, or -1 when the id equals the root's.
 */
package unnamed

import android.view.View

import androidx.compose.ui.platform.AndroidComposeView

class SemanticsAccessibilityDelegate(
    private val semanticsNode: ka0,
    private val view: AndroidComposeView,
    private val parentView: AndroidComposeView
) : AccessibilityDelegateBase() {

    override fun onInitializeAccessibilityNodeInfo(host: View, nodeInfo: NodeInfoWrapper) {
        // The base implementation runs first, so the parent set below is applied after it.
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo)

        // The !! throws if no semantics node is found for semanticsNode.
        val wrapper = LayoutUtils.findFirstSemanticsNode(semanticsNode)!!
        wrapper.m1()
        wrapper.W.id

        val parentNode = LayoutUtils.findAncestor(wrapper.e_3, HasSemanticsPredicate.instance)
        val safeParentNode = parentNode?.let { LayoutUtils.findFirstSemanticsNode(it) }?.let {
            // The !! throws when there is no matching ancestor or no semantics node under it.
            vN0(it, false)
        }!!

        val rootId = view.j.a().f
        // The root node is reported without a parent (-1)
        val parentId = safeParentNode.f.takeIf { it != rootId } ?: -1

        nodeInfo.parentNodeId = parentId
        nodeInfo.wrapped.setParent(parentView, parentId)
    }
}
