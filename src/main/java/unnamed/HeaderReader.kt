/*
 * Reads header lines from source into a Headers object up to an empty line, subtracting each
 * line's length from headerLimit.
 */
package unnamed

import java.io.IOException

class HeaderReader(val source: Source) {
    var headerLimit: Long = HEADER_LIMIT.toLong()

    @Throws(IOException::class)
    fun readHeaders(): Headers {
        val builder = Headers.Builder()
        while (true) {
            val s = source.readLine(headerLimit)
            headerLimit -= s.length.toLong()
            // The blank line ends the block and is not added.
            if (s.isEmpty()) return builder.build()
            builder.addLine(s)
        }
    }

    companion object {
        /** Maximum total length of the header lines that are read. */
        val HEADER_LIMIT: Int = 256 * 1024
    }
}
