package unnamed

import java.math.BigDecimal

/**
 * The largest order the user can place, in the base and in the quote currency.
 */
data class MaxOrderSizes(
    val base: BigDecimal,
    val quote: BigDecimal,
)
