package unnamed

/**
 * Wraps the first semantics node under the root layout node; getRoot throws if there is none.
 */
class SemanticsTree(val rootNode: LayoutNode) {
    fun getRoot(): SemanticsNode {
        return SemanticsNode(LayoutUtils.findFirstSemanticsNode(rootNode)!!, false)
    }
}
