/*
 * Formats the estimate text shown on the market order form.
 */
package unnamed

/**
 * The market form's estimate for a repriced order: the base quantity a buy total gets, or the
 * quote total a sell quantity gets.
 */
internal object PriceChangeCombiner : (ChangeSet, OrderSide) -> String {
    /**
     * A buy shows the crypto amount and a sell shows the USD amount, each through
     * CurrencyFormatter.formatAmount.
     */
    override fun invoke(changes: ChangeSet, side: OrderSide): String = when (side) {
        OrderSide.BUY -> CurrencyFormatter.formatAmount(changes.cryptoAmount)
        OrderSide.SELL -> CurrencyFormatter.formatAmount(changes.usdAmount)
    }
}
