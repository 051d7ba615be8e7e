package unnamed

import java.math.BigDecimal

/** Pairs the order side with the amount of the changes. */
private object OrderChangeMapper : (OrderSide, ChangeSet) -> Tuple2<OrderSide, BigDecimal> {
  /**
   * Only the change set's amount is kept with the side.
   */
  override fun invoke(side: OrderSide, changes: ChangeSet) = Tuple2(side, changes.amount)
}
