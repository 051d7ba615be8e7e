package unnamed

import java.io.IOException
import okio.Buffer
import okio.Sink

/**
 * Passes each write, flush, close and timeout call to the delegate. Subclasses may override write,
 * flush or close to step in, while timeout and toString are fixed.
 */
abstract class ForwardingSink(val delegate: Sink) : Sink {
    @Throws(IOException::class)
    override fun write(
        source: Buffer,
        byteCount: Long,
    ) = delegate.write(source, byteCount)

    @Throws(IOException::class)
    override fun flush() = delegate.flush()

    final override fun timeout() = delegate.timeout()

    @Throws(IOException::class)
    override fun close() = delegate.close()

    final override fun toString() = javaClass.simpleName + "(" + delegate + ")"
}
