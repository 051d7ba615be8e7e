/*
 * Pairs the two latest amount strings as BigDecimal values, parsing each with parseDecimalDefault
 * and keeping first and second in that order.
 */
package com.evrofen.android.app.feature.bank.verifydeposit

import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import kotlin.Pair
import unnamed.parseDecimalDefault

class AmountCombiner : BiFunction<String, String, Pair<BigDecimal, BigDecimal>> {
  override fun apply(firstAmount : String, secondAmount : String) : Pair<BigDecimal, BigDecimal>
    = parseDecimalDefault(firstAmount) to parseDecimalDefault(secondAmount)
}
