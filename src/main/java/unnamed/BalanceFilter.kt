/*
 * Used as a filter: sell entries are dropped and buy entries pass through unchanged.
 */
package unnamed

/**
 * Keeps the market amount typed on a buy, where it is the quote total.
 */
internal object BalanceFilter : (AmountAndRole<String, OrderSide>) -> Boolean {
    override fun invoke(textAndSide: AmountAndRole<String, OrderSide>) = textAndSide.second == OrderSide.BUY
}
