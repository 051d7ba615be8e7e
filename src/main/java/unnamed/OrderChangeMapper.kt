package unnamed

import java.math.BigDecimal

/** Pairs the order side with the amount of the changes. */
private object OrderChangeMapper : (OrderSide, ChangeSet) -> Pair<OrderSide, BigDecimal> {
  /**
   * Only the change set's amount is kept with the side.
   */
  override fun invoke(side: OrderSide, changes: ChangeSet) = Pair(side, changes.amount)
}
