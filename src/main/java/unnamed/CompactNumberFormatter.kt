package unnamed

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object CompactNumberFormatter {
    /**
     * Compact Number Formatter. Provide a preformattedPrefix, which can be empty or null.
     * Location is not used to format the number,
     * currently US en decimal marks are used at all times. Provide a postformattedPostfix, which
     * can be any string, empty or null. The postformattedPostfix is placed at end of the string, after all other
     * metadata including coded numbers.
     */
    fun formatAmountInternal(
        number: Quantities,
        preformattedPrefix: String?,
        postFormattedPostfix: String?
    ): String {
        val locale = Locale.US
        // US marks are always used. Zero minimum decimals and no fixed maximum mean no fraction
        // digits are forced or cut off.
        var formatted = getFormatter(locale, 0, Int.MAX_VALUE)
            .format(number.value)

        if (preformattedPrefix != null) {
            formatted = preformattedPrefix + formatted
        }

        // The marker goes before the prefix: prefix "$" with value 5 gives "< $5".
        if (number is Quantities.LessThan) {
            formatted = "< $formatted"
        }

        // The scale letter follows the number and comes before the postfix. Example: 1.5 at
        // THOUSAND with postfix " USD" gives "1.5k USD".
        if (number is Quantities.Scaled) {
            val postFix = when (number.scale) {
                Quantities.Scale.NONE -> null
                Quantities.Scale.THOUSAND -> "k"
                Quantities.Scale.MILLION -> "M"
                Quantities.Scale.BILLION -> "B"
                Quantities.Scale.TRILLION -> "T"
                Quantities.Scale.QUINTILLION -> "Q"
            }

            if (postFix != null) {
                formatted = String.format(
                    "%1\$s%2\$s",
                    formatted,
                    postFix
                )
            }
        }

        if (postFormattedPostfix != null) {
            formatted = "$formatted$postFormattedPostfix"
        }
        return formatted
    }

    private val formatCache = ConcurrentHashMap<String, NumberFormat>()

    fun getFormatter(locale: Locale, minDecimals: Int, maxDecimals: Int): NumberFormat {
        // Only the language is in the key, so locales that differ only by country share one
        // formatter.
        val formatterKey = "${locale.language}-$minDecimals-$maxDecimals"
        if (formatCache[formatterKey] == null) {
            formatCache[formatterKey] = NumberFormat.getInstance(locale)
                .apply {
                    roundingMode = RoundingMode.HALF_UP
                    minimumFractionDigits = minDecimals
                    maximumFractionDigits = maxDecimals
                }
        }

        return (formatCache[formatterKey]?.clone() as NumberFormat?) ?: throw IllegalArgumentException(
            "No formatter for $locale, $minDecimals, $maxDecimals"
        )
    }

    private val intlHelper = Rounding()

    val display = FormatSpec()
}
