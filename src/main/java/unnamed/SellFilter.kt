/*
 * Predicate true when an amount-and-role pair's side is exactly OrderSide.SELL.
 */
package unnamed

object SellFilter {
    val SELL_FILTER = { pair: AmountAndRole<*, OrderSide> -> pair.second === OrderSide.SELL }
}
