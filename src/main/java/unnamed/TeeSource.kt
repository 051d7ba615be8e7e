/*
 * A Source that reads from upstream and copies each chunk it reads into a side sink. Errors on the
 * side sink are caught and set sideFailed, after which copying stops. Upstream reads, results and
 * exceptions reach the caller as they are.
 */
package unnamed

import java.io.IOException

class TeeSource(upstream: UpstreamSource, sideStream: SideStreamSink) :
    Source {

    private val upstream: Source = upstream

    private val sideSink: Sink = sideStream

    private val tempBuffer: Buffer = Buffer()
    private var sideFailed: Boolean = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val result = upstream.read(sink, byteCount)
        // At end of input the side sink is closed, and -1 is returned even if that close fails.
        if (result == -1L) {
            try {
                sideSink.close()
            } catch (e: IOException) {
                sideFailed = true
            }
            return -1L
        } else {
            if (!sideFailed) {
                // The new bytes are the last result bytes of sink: with 10 bytes already there and
                // 4 read, the copy starts at offset 10 and takes 4 bytes.
                sink.copyTo(sink.size - result, result, tempBuffer)
                try {
                    sideSink.write(tempBuffer, result)
                } catch (e: IOException) {
                    sideFailed = true
                    try {
                        sideSink.close()
                    } catch (closeException: IOException) {
                        sideFailed = true
                        // Ignore this failure as well; the 'sideSink' is on a
                        // best effort basis.
                    }
                }
            }
            return result
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // A side close failure is caught, so the upstream close below still runs.
        try {
            sideSink.close()
        } catch (e: IOException) {
            sideFailed = true
            // Ignore; the 'sideSink' is on a best effort basis
        }
        upstream.close()
    }

    /**
     * Reads are limited by the upstream timeout only.
     */
    override fun timeout(): Timeout = upstream.timeout()
}
