/*
 * Adapts an InputStream into a source that reads into a segmented buffer after checking the
 * timeout's deadline.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class InputStreamSource(val input: InputStream, val timeout: Timeout) : BufferedSource {

    override fun read(sink: BufferInterface, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        if (byteCount == 0L) return 0L

        try {
            timeout.checkDeadline()
            val tail = sink.writableSegment(1)
            // A read copies no more than 8192 minus the tail's limit: limit 8000 and byteCount 500
            // allow 192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail holding no unread bytes is unlinked from the sink and
                // recycled.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1L
            }
            tail.limit += bytesRead
            sink.size += bytesRead.toLong()
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (ErrorMapper.shouldWrap(e)) throw IOException(e)
            throw e
        }
    }

    override fun close() {
        input.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString() = "source($input)"

}
