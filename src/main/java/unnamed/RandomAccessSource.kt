/*
 * Reads byte ranges at absolute file positions. Every method is synchronized on the instance
 * because a read is a seek followed by reads, and another thread's seek must not interleave with
 * them.
 */
package unnamed

import java.io.IOException
import java.io.RandomAccessFile

internal class RandomAccessSource(@JvmField val randomAccessFile: RandomAccessFile) :
    KL() {

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        randomAccessFile.close()
    }

    @Synchronized
    @Throws(IOException::class)
    override fun readAt(position: Long, array: ByteArray, offset: Int, len: Int): Int {
        randomAccessFile.seek(position)

        var bytesAlreadyRead = 0
        // Loops because a single read may return fewer bytes than asked. At end of file, it
        // returns -1 only if nothing was read; otherwise it returns the partial count. For
        // example, asking for 10 bytes with 4 left yields 4.
        while (bytesAlreadyRead < len) {
            val n = randomAccessFile.read(array, offset + bytesAlreadyRead, len - bytesAlreadyRead)
            when {
                n == -1 -> return if (bytesAlreadyRead == 0) -1 else bytesAlreadyRead
            }
            bytesAlreadyRead += n
        }
        return bytesAlreadyRead
    }

    @Synchronized
    @Throws(IOException::class)
    override fun size(): Long {
        return randomAccessFile.length()
    }
}
