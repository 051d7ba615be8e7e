/*
 * Picks the sell amount for SELL and the buy amount for any other side, then formats it through
 * CurrencyFormatter.
 */
package unnamed

object OrderAmountSelector : Function2<CurrencyState, OrderSide, String> {

    override fun invoke(order: CurrencyState, action: OrderSide): String {
        val amount = if (action == OrderSide.SELL) {
            order.sellAmount
        } else {
            order.buyAmount
        }
        return CurrencyFormatter.formatAmount(amount)
    }
}
