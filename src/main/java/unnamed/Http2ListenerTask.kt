/*
 * Runs as a queue task that hands one HTTP/2 stream to the connection's listener.
 */
package unnamed

import java.io.IOException

class Http2ListenerTask(
        name: String,
        private val connection: Http2Conn,
        private val handler: Http2StreamRef
) : QueueTask(name, true) {

    override fun runOnce(): Long {
        try {
            connection.listener.onStream(handler)
        } catch (e: IOException) {
            // The failure is logged with the connection name before the stream is shut down.
            HttpPlatform.log(4,
                    "Http2Connection.Listener failure for " + connection.connectionName,
                    e)
            try {
                // A failed close is swallowed, so the task still returns normally.
                handler.close(Http2ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }

        }

        return -1
    }
}
