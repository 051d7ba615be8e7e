/*
 * Every form shares this setter, so the sheet need not know which form it fills.
 */
package unnamed

import java.math.BigDecimal

/**
 * An order form the sheet can fill in: setCryptoAmount puts a base-currency amount into the form
 * for the given side.
 */
interface OrderFormView : OrderRenderer {
    fun setCryptoAmount(cryptoAmount: BigDecimal, side: OrderSide)
}
