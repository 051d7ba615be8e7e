package unnamed

import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

  abstract class ResponseBody : Closeable {
    private var reader: BomAwareReader? = null

    /** Returns the Content-Type header for this body. */
      abstract fun contentType(): MediaType?

    /**
     * Returns the number of bytes in this body.
     */
      abstract fun contentLength(): Long

  abstract fun source(): oh

  override fun close() = source().closeQuietly()

    /**
     * Returns the response as a string decoded with either the charset specified by the Content-Type
     * response header, or UTF-8 if no such charset is specified.
     *
     * A byte order mark at the start of the body, if present, decides the charset.
     */
    @Throws(IOException::class)
    fun string(): String = source().use { source ->
            source.readString(source.readBomAsCharset(contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8))
    }

  internal class BomAwareReader(
    private val source: oh,
    private val charset: Charset
  ) : Reader() {
    var closed: Boolean = false
    var delegate: InputStreamReader? = null

    @Throws(IOException::class)
    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
      // Any read after close() fails rather than reading from a closed source.
      if (closed) throw IOException("Stream closed")

      var delegate = this.delegate
      // The delegate is created on the first read, so the byte order mark is consumed then, not at
      // construction.
      if (delegate == null) {
        delegate = InputStreamReader(source.inputStream(),
            source.readBomAsCharset(charset))
        this.delegate = delegate
      }
      return delegate.read(cbuf, off, len)
    }

    @Throws(IOException::class)
    override fun close() {
      closed = true
      val delegate = this.delegate
      // If nothing was read, no delegate exists, so the source itself is closed.
      delegate?.close() ?: source.close()
    }
  }
}
