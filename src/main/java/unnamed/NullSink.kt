/*
 * Discards every byte written to it by skipping that many bytes from the source buffer; flush and
 * close do nothing.
 */
package unnamed

import java.io.EOFException
import okio.Buffer
import okio.Sink
import okio.Timeout

class NullSink : Sink {

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)

    override fun flush() = Unit

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() = Unit
}
