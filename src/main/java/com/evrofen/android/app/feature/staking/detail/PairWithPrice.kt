/*
 * A function object that pairs a captured amount, first, with each price.
 */
package com.evrofen.android.app.feature.staking.detail

import java.math.BigDecimal

class PairWithPrice(
  val amount: BigDecimal,
) : (BigDecimal) -> Pair<BigDecimal, BigDecimal> {
  override fun invoke(price: BigDecimal): Pair<BigDecimal, BigDecimal> {
    return Pair(amount, price)
  }
}
