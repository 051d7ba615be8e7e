/*
 * Unlike SideAmountCombiner, the side goes first here, and the second value is a price, not text.
 */
package unnamed

import java.math.BigDecimal

object SidePriceMapper : (OrderSide, ChangeSet) -> AmountAndRole<OrderSide, BigDecimal> {

    /**
     * Pairs the order side with the change set's price, and other changes are ignored.
     */
    override fun invoke(side: OrderSide, changes: ChangeSet): AmountAndRole<OrderSide, BigDecimal> {
        return AmountAndRole(side, changes.price)
    }

}
