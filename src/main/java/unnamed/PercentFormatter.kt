/*
 * Formats a fraction as a US percentage with exactly two decimals, using a new NumberFormat per
 * call; 0.1234 gives "12.34%".
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale

object PercentFormatter {

    fun formatPercent(p: Double): String {
        val percentInstance = NumberFormat.getPercentInstance(Locale.US)
        with(percentInstance) {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        val formatted = percentInstance.format(p)
        return formatted
    }
}
