package com.evrofen.android.app.feature.bank.verifydeposit

import java.math.BigDecimal
import kotlin.Pair

/**
 * True only when both amounts are non-zero, whatever their scale. It drives the verify button.
 */
object NonZeroAmountPredicate : Function1<Pair<BigDecimal, BigDecimal>, Boolean> {
  override fun invoke(amounts : Pair<BigDecimal, BigDecimal>) : Boolean
    = amounts.first.signum() != 0 && amounts.second.signum() != 0
}
