package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounding used by CurrencyFormatter before CompactNumberFormatter formats the value.
 */
class Rounding

/**
 * Rounds to at most [maxDecimalPlaces] decimals and keeps at most [maxDigits] significant digits,
 * half up, without trailing zeros.
 */
fun BigDecimal.roundRange(maxDecimalPlaces: Int, maxDigits: Int): BigDecimal {
    val scaled = setScale(maxDecimalPlaces, RoundingMode.HALF_UP)
    val digits = if (scaled.precision() > maxDigits) scaled.round(java.math.MathContext(maxDigits, RoundingMode.HALF_UP)) else scaled
    return digits.stripTrailingZeros()
}

/**
 * This many decimals, fixed: the amount rounded half up to exactly that scale.
 */
fun Int.roundScale(amount: BigDecimal): Quantities = Quantities.Decimal(amount.setScale(this, RoundingMode.HALF_UP))
