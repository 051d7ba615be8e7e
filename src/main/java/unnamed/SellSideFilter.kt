/*
 * Predicate that keeps only entries whose side is OrderSide.SELL.
 */
package unnamed

object SellSideFilter : (AmountAndRole) -> Boolean {
    override fun invoke(entry: AmountAndRole): Boolean {
        return entry.side == OrderSide.SELL
    }
}
