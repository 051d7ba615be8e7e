/*
 * Timeout handler for one socket. When the timeout fires, timedOut closes the socket.
 * newTimeoutException builds a SocketTimeoutException, chained to the cause when there is one.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        return SocketTimeoutException("timeout").apply {
            if (cause != null) {
                initCause(cause)
            }
        }
    }

    override fun timedOut() {
        val sock = socket
        try {
            sock.close()
        } catch (e: Exception) {
            // A failed close is logged rather than thrown, so timedOut does not fail.
            logger.log(Level.WARNING, "Failed to close timed out socket $sock", e)
        } catch (e: AssertionError) {
            // Only the AssertionError matched by isAndroidGetsocknameError is logged and
            // swallowed; any other one propagates.
            if (!e.isAndroidGetsocknameError) {
                throw e
            }
            logger.log(Level.WARNING, "Failed to close timed out socket $sock", e)
        }
    }
}
