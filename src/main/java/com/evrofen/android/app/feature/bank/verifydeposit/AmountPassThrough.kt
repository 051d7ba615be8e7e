/*
 * Used with withLatestFrom to drop the click's Unit and forward the latest amount pair unchanged
 * to the verify request.
 */
package com.evrofen.android.app.feature.bank.verifydeposit

import java.math.BigDecimal
import kotlin.Pair

object AmountPassThrough : Function2<Unit, Pair<BigDecimal, BigDecimal>, Pair<BigDecimal, BigDecimal>> {
  override fun invoke(unit : Unit, amount : Pair<BigDecimal, BigDecimal>) : Pair<BigDecimal, BigDecimal> {
    return amount
  }
}
