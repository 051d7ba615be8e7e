package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounding used by CurrencyFormatter before CompactNumberFormatter formats the value.
 */
class Rounding

/**
 * Rounds half up to at most [maxDecimalPlaces] decimals, and to no more than [maxDigits] (the
 * caller's decimal places too), without trailing zeros.
 */
fun BigDecimal.roundRange(maxDecimalPlaces: Int, maxDigits: Int): BigDecimal =
    setScale(minOf(maxDecimalPlaces, maxDigits), RoundingMode.HALF_UP).stripTrailingZeros()

/**
 * This many decimals, fixed: the amount rounded half up to exactly that scale.
 */
fun Int.roundScale(amount: BigDecimal): Quantities = Quantities.Decimal(amount.setScale(this, RoundingMode.HALF_UP))
