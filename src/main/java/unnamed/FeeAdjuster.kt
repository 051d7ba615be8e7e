package unnamed

import java.math.BigDecimal

/**
 * Reduces both the base and the quote amount by one percent.
 */
private object FeeAdjuster : (Amount) -> Amount {
  /**
   * E.g. a base amount of 200 becomes about 198, and the quote amount scales the same way.
   */
  override fun invoke(balance: Amount) = Amount(
    baseAmount = balance.baseAmount.multiply(BigDecimal("0.99")),
    quoteAmount = balance.quoteAmount.multiply(BigDecimal("0.99"))
  )
}
