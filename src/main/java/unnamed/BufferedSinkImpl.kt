/*
 * Buffers writes in memory before passing them to sink. Write methods check the object is open,
 * append to buffer, then call s(), which passes buffer and the count from buffer.k() to sink.u0
 * only when that count is positive. n and flush pass the whole buffered size instead, and flush
 * also flushes sink. close passes what remains, closes sink even if that step throws, and rethrows
 * the first failure.
 */
package unnamed

import java.nio.ByteBuffer

class BufferedSinkImpl(
  @JvmField val sink: OQ0,
) : nh {
  @JvmField val buffer: ih = ih()
  @JvmField var closed: Boolean = false

  override fun write(source: ByteBuffer): Int {
    check(!closed) { "closed" }
    // The count from buffer.write is kept, so the value returned is the number of bytes taken from
    // source, not anything s() does.
    val result = buffer.write(source)
    s()
    return result
  }

  override fun write(source: ByteArray): nh {
    check(!closed) { "closed" }
    buffer.write(source)
    return s()
  }

  override fun C(byteString: Xh): nh {
    check(!closed) { "closed" }
    buffer.g0(byteString)
    return s()
  }

  override fun P(
    offset: Int,
    source: ByteArray,
    byteCount: Int,
  ): nh {
    check(!closed) { "closed" }
    buffer.d0(offset, source, byteCount)
    return s()
  }

  override fun V(value: Long): nh {
    check(!closed) { "closed" }
    buffer.V(value)
    return s()
  }

  /**
   * b() and d() both return the same buffer.
   */
  override fun b(): ih = buffer

  override fun close() {
    // A repeated close returns at once, so this object closes sink at most once.
    if (closed) return

    // Emit buffered data to the underlying sink. If this fails, we still need
    // to close the sink; otherwise we risk leaking resources.
    var thrown: Throwable? = null
    try {
      val size = buffer.b
      if (size > 0L) {
        sink.u0(buffer, size)
      }
    } catch (e: Throwable) {
      thrown = e
    }

    try {
      sink.close()
    } catch (e: Throwable) {
      // Only the first failure is kept; a close failure after an emit failure is dropped.
      if (thrown == null) thrown = e
    }

    // Set before rethrowing, so a failed close still leaves the object closed and later checked
    // calls fail.
    closed = true

    if (thrown != null) throw thrown
  }

  override fun d(): ih = buffer

  override fun flush() {
    check(!closed) { "closed" }
    val size = buffer.b
    if (size > 0L) {
      sink.u0(buffer, size)
    }
    sink.flush()
  }

  override fun i0(source: qT0): Long {
    var totalBytesRead = 0L
    while (true) {
      // Reads up to 8192 bytes per pass until source returns -1, calling s() after each chunk.
      val readCount = source.M0(buffer, 8192L)
      if (readCount == -1.toLong()) break
      totalBytesRead += readCount
      s()
    }
    return totalBytesRead
  }

  override fun isOpen(): Boolean = !closed

  override fun n(): nh {
    check(!closed) { "closed" }
    val byteCount = buffer.b
    if (byteCount > 0) sink.u0(buffer, byteCount)
    return this
  }

  override fun s(): nh {
    check(!closed) { "closed" }
    val emitByteCount = buffer.k()
    if (emitByteCount > 0L) sink.u0(buffer, emitByteCount)
    return this
  }

  override fun timeout(): C31 = sink.timeout()

  override fun toString(): String {
    return "buffer($sink)"
  }

  override fun u0(
    source: ih,
    byteCount: Long,
  ) {
    check(!closed) { "closed" }
    buffer.u0(source, byteCount)
    s()
  }

  override fun w0(value: Long): nh {
    check(!closed) { "closed" }
    buffer.o0(value)
    return s()
  }

  override fun writeByte(value: Int): nh {
    check(!closed) { "closed" }
    buffer.l0(value)
    return s()
  }

  override fun writeInt(value: Int): nh {
    check(!closed) { "closed" }
    buffer.s0(value)
    return s()
  }

  override fun writeShort(value: Int): nh {
    check(!closed) { "closed" }
    buffer.x0(value)
    return s()
  }

  override fun z(string: String): nh {
    check(!closed) { "closed" }
    buffer.D0(string)
    return s()
  }

  override fun z0(
    beginIndex: Int,
    endIndex: Int,
    string: String,
  ): nh {
    check(!closed) { "closed" }
    buffer.C0(beginIndex, endIndex, string)
    return s()
  }
}
