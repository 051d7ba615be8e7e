/*
 * Formats BigDecimal amounts as text. Symbols that isDollarCurrency accepts go to formatNumber,
 * which picks a fraction-digit count from the amount's size. Other amounts are rounded on their
 * absolute value and passed to CompactNumberFormatter with an uppercase symbol postfix. A minus
 * sign is added afterwards when the amount is negative.
 */
package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

object CurrencyFormatter {

    val FIVE: BigDecimal = BigDecimal.valueOf(5L)
    val HUNDRED: BigDecimal = BigDecimal.valueOf(100L)

    fun formatAmount(
        amount: BigDecimal,
        symbolOpt: String? = null,
        maxDigits: Int = 8,
        withSymbol: Boolean = true
    ): String {
        // withSymbol only matters on this path, where it becomes formatNumber's prefixed flag and
        // decides whether display.signPrefix is prepended.
        if (symbolOpt != null && symbolOpt.isDollarCurrency()) {
            return formatNumber(amount, withSymbol)
        }

        val isNegative = amount < BigDecimal.ZERO
        val absAmount = amount.abs()

        val postfix = symbolOpt?.uppercase()?.let { " " + it }

        // Decimal places are capped at 8 even when maxDigits is larger, so maxDigits 10 yields 8.
        val maxDecimalPlaces = 8.coerceAtMost(maxDigits)
        // Amounts smaller than 10^-maxDigits are shown as zero
        val rounded = if (absAmount < BigDecimal(BigInteger.ONE, maxDigits)) {
            Quantities.Decimal(BigDecimal.ZERO)
        } else {
            Quantities.Decimal(absAmount.roundRange(maxDecimalPlaces, maxDigits))
        }
        var text = CompactNumberFormatter.formatAmountInternal(rounded, null, postfix)
        // The sign is re-added here because rounding and formatting above worked on the absolute
        // value.
        if (isNegative) {
            text = "-" + text
        }
        return text
    }

    fun formatAmountFixed(
        amount: BigDecimal,
        symbolOpt: String? = null,
        precisionFixed: Int = 8,
        withSymbol: Boolean = true
    ): String {
        if (symbolOpt != null && symbolOpt.isDollarCurrency()) {
            return formatNumber(amount, withSymbol)
        }

        val isNegative = amount < BigDecimal.ZERO
        val absAmount = amount.abs()

        val postfix = symbolOpt?.uppercase()?.let { " " + it }

        val roundToPrecision = precisionFixed.roundScale(absAmount)
        var text = CompactNumberFormatter.formatAmountInternal(roundToPrecision, null, postfix)
        if (isNegative) {
            text = "-" + text
        }
        return text
    }

    fun formatNumber(amount: BigDecimal, prefixed: Boolean): String {

        // For example, 250 gets 2 decimals, 7.5 gets 5 and 0.3 gets 8. Any negative amount is
        // below FIVE, so it gets 8.
        val digits: Int? = when {
            amount >= HUNDRED -> 2
            amount >= FIVE -> 5
            else -> 8
        }
        val display = CompactNumberFormatter.display
        // Without explicit digits, large amounts drop decimals and others use the display default
        val fractionDigits = digits
            ?: (if (amount >= BigDecimal.valueOf(100000L)) 0 else display.fractionDigits)
        val formatter = CompactNumberFormatter.getFormatter(Locale.US, fractionDigits, fractionDigits)
        if (prefixed) {
            return display.signPrefix + formatter.format(amount)
        }

        return formatter.format(amount)
    }

    /**
     * Shorthand for formatNumber that always prepends display.signPrefix.
     */
    fun formatWithSymbol(amount: BigDecimal): String {
        return formatNumber(amount, true)
    }
}
