/*
 * Closeable pair of an HTTP connection and its streams, where closing disconnects the connection.
 */
package unnamed

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.zip.GZIPOutputStream

internal abstract class HttpStreamConnection(
        val connection: HttpURLConnection,
        val input: InputStream?,
        output: GZIPOutputStream?
) : Closeable {
    /**
     * The GZIP output stream is exposed only as a plain OutputStream.
     */
    val output: OutputStream? = output

    override fun close() {
        connection.disconnect()
    }
}
