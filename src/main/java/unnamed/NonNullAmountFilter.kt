/*
 * A predicate on a text-and-side pair that passes only when the side is SELL.
 */
package unnamed

/**
 * Keeps the market amount typed on a sell, where it is the base quantity.
 */
internal object NonNullAmountFilter : (AmountAndRole<String, OrderSide>) -> Boolean {
    override fun invoke(textAndSide: AmountAndRole<String, OrderSide>) = textAndSide.second == OrderSide.SELL
}
