/*
 * Closeable iterable of T with a size, and a Decoder building T from bytes.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

abstract class ChunkList<T> : MutableIterable<T>, Closeable
{

  abstract fun size(): Int

  interface Decoder<T>
  {
    @Throws(IOException::class)
    fun decode(bytes: ByteArray): T
  }

  companion object

}
