/*
 * Applies tree edits to LayoutNode trees, using the node on top of the inherited StateStack as the
 * target of inserts, removals and moves. Reset empties the root held as initialValue, and entering
 * notifies the root's owner when it is an AndroidComposeView.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class AndroidComposeApplier(root: LayoutNode) : StateStack(root) {
    override fun onReset() {
        val root = initialValue as LayoutNode
        val attached = root.owner != null
        val children = root.children
        // Walks the children from last to first. Each child is detached only when the root has an
        // owner, and then loses its parent link.
        for (i in children.size - 1 downTo 0) {
            val child = children.content[i] as LayoutNode
            if (attached) {
                child.detach()
            }
            child.parent = null
        }
        children.clear()
        root.onChildrenCleared()
        root.childCount = 0
        root.invalidateAfterReset()
    }

    override fun insertBottomUp(index: Int, instance: Any) {
        instance as LayoutNode
    }

    override fun insertTopDown(index: Int, instance: Any) {
        instance as LayoutNode
        (current as LayoutNode).insertAt(index, instance)
    }

    override fun onEnter() {
        super.onEnter()
        val root = initialValue as LayoutNode
        val owner = root.owner
        if (owner is AndroidComposeView) {
            owner.onApplierEnter()
        }
    }

    override fun remove(index: Int, count: Int) {
        (current as LayoutNode).removeAt(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        (current as LayoutNode).move(from, to, count)
    }
}
