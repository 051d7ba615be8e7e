/*
 * Parses number text into a BigDecimal at a fixed scale. Empty or unparseable text returns zero
 * instead of throwing.
 */
package unnamed

import java.math.BigDecimal

fun parseDecimalWithScale(scale: Int, value: String): BigDecimal {
    if (value.isEmpty()) {
        return BigDecimal.ZERO
    }
    // Commas are treated as grouping, so "1,234.5" parses as 1234.5. A failed parse is logged and
    // gives zero, the same as empty input.
    val cleaned = value.replace(",", "", false)
    return try {
        val bd = BigDecimal(cleaned)
        DecimalMath.withScale(scale, bd)
    } catch (e: Exception) {
        Logger.logException(e)
        BigDecimal.ZERO
    }
}

fun parseDecimalDefault(value: String): BigDecimal {
    // Scale 15 keeps long fractions, e.g. "0.1" becomes 0.100000000000000.
    return parseDecimalWithScale(15, value)
}
