/*
 * Forwards invalidation to the modifier node and gathers elements from the wrapped chain.
 */
package unnamed

class ModifierWrapper(wrapped: LayoutNodeWrapper, modifier: ModifierNode) :
  ModifierNodeWrapper<ModifierNode>(modifier, wrapped) {
  override fun invalidateWrapped() {
    modifier.invalidate()
  }

  override fun collectElements(): Set<Element> {
    val result = mutableSetOf<Element>()
    var child: LayoutNodeWrapper? = wrapped
    while (child != null) {
      result += child.collectElements()
      // The walk ends at the layout node's inner wrapper even if that wrapper wraps more.
      if (child == layoutNode.innerWrapper) break
      child = child.wrapped
    }
    return result
  }
}
