/*
 * Lowercases the whole string, then titlecases only its first character using the default locale,
 * e.g. "hELLO wORLD" becomes "Hello world"; empty input is returned as is.
 */
package unnamed

import java.util.Locale
import kotlin.text.first

object WordCapitalizer : (String) -> String {

    override fun invoke(s: String): String {
        var s = s
        s = s.lowercase()
        if (s.isNotEmpty()) {
            s = buildString {
                append(s.first().let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
                append(s.substring(1))
            }
        }
        return s
    }
}
