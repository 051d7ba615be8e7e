/*
 * Turns byte counts and HTTP header lists into display text.
 */
package unnamed

import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object FormatUtils {
    /**
     * Formats byte size
     *
     * @param bytes size in bytes of whatever you want.
     * @return formatted string.
     */
    fun formatFileSize(bytes: Long): String {
        val prefixes = "kMGTPE"
        if (bytes >= 1000) {
            val log = ln(bytes.toDouble())
            val lengthLn = ln(1000.0)
            // i is the power of 1000 in bytes: 1,500,000 gives a log ratio of about 2.06, so i is
            // 2, the prefix is M, and the output is 1.5 MB.
            val i = (log / lengthLn).toInt()
            val prefix = prefixes[i - 1].toString() + ""
            return String.format(
                Locale.US,
                "%.1f %sB",
                bytes.toDouble() / 1000.0.pow(i.toDouble()),
                prefix
            )
        } else {
            return "$bytes B"
        }
    }

    fun formatHeaders(list: List<HttpHeader>?, asHtml: Boolean): String {
        // A null list gives an empty string, and an empty list also yields one through
        // joinToString.
        if (list == null) {
            return ""
        }
        // HTML mode bolds each name and ends each header with a break tag, while plain mode writes
        // one name: value line per header.
        return list.joinToString(separator = "") { header ->
            if (asHtml) "<b> ${header.name}: </b>${header.value} <br />" else "${header.name}: ${header.value}\n"
        }
    }
}
