package unnamed

import java.math.BigDecimal

/**
 * The maximum in the currency of the given input side.
 */
fun MaxOrderSizes.amountFor(input: AssetRole): BigDecimal = if (input == AssetRole.BASE) base else quote
