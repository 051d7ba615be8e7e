package unnamed

import java.io.EOFException
import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** A [Sink] wrapper which ignores invocations if an [IOException] has previously occurred. */
class ErrorCatchingSink(delegate: Sink, val onException: (IOException) -> Unit) :
    ForwardingSink(delegate) {

    /** Flag determining whether this sink has had an [IOException] thrown yet. */
    var hasErrored = false

    /**
     * After a failure, bytes are still skipped from source so the caller's buffer drains, but none
     * reach the delegate.
     */
    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) = if (hasErrored) source.skip(byteCount)
    else {
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Every method returns early once this is set, so onException runs at most once per
            // sink.
            hasErrored = true
            onException(e)
        }
    }

    override fun flush() {
        if (hasErrored) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun close() {
        // After a failure, close never reaches the delegate.
        if (hasErrored) return
        try {
            super.close()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

}
