/*
 * Pairs an order side with the change set's amount and ignores the rest of the changes.
 */
package unnamed

import java.math.BigDecimal

val SideChangeMapper = object : (OrderSide, ChangeSet) -> AmountAndRole<OrderSide, BigDecimal> {
    override fun invoke(side: OrderSide, changes: ChangeSet) =
        AmountAndRole(side, changes.amount)
}
