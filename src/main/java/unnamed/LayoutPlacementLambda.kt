/*
 * Places one measured item along a guide line's axis.
 */
package unnamed

private class LayoutPlacementLambda(
  private val owner: GuideLine,
  private val bias: Float,
  private val offsetStart: Int,
  private val totalSize: Int,
  private val size: Int,
  private val placeable: MeasuredItem,
  private val extent: Int
) : (MeasuredItem.Placement) -> Unit {
  /**
   * Horizontal owners move the item only on y, others only on x. With END_ALIGNED bias the
   * position is totalSize (or extent) minus size minus the item's width (or height), e.g. 100 - 10
   * - 20 = 70; otherwise it is offsetStart.
   */
  override fun invoke(scope: MeasuredItem.Placement) = MeasuredItem.Placement.place(
    scope,
    placeable,
    if (owner is HorizontalGuideLine) 0
    else if (Dimension.isEqual(bias, Dimension.END_ALIGNED)) totalSize - size - placeable.width else offsetStart,
    if (owner is HorizontalGuideLine) if (Dimension.isEqual(bias, Dimension.END_ALIGNED)) extent - size - placeable.height else offsetStart else 0
  )
}
