package unnamed

import java.math.BigDecimal

/**
 * What the user has entered on the RFQ trade screen: the input currency, the side and both amounts.
 */
data class PreviewRequest(
    val input: AssetRole,
    val action: RFQAction,
    val base: BigDecimal,
    val quote: BigDecimal
) {

    /**
     * The amount in the currency the user typed in.
     */
    val amount: BigDecimal
        get() = if (input == AssetRole.BASE) base else quote

    /**
     * True when the typed amount is above zero and not above the maximum for that currency.
     */
    fun fits(max: MaxOrderSizes): Boolean =
        amount.signum() > 0 && amount <= (if (input == AssetRole.BASE) max.base else max.quote)
}
