/*
 * Request body that writes already-encoded name/value pairs as name=value, joined by &, with the
 * form media type. Writing and length calculation both go through writeEncoded. In count mode it
 * renders into a throwaway Buffer and returns that buffer's size. Otherwise it writes into the
 * sink's buffer and returns 0.
 */
package unnamed

import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.toImmutableList
import okio.Buffer
import okio.BufferedSink

/** An HTTP request body used for URL-encoded forms. */
class FormBody internal constructor(
    encodedNames: List<String>,
    encodedValues: List<String>,
) : RequestBody() {
    private val encodedNames: List<String> = encodedNames.toImmutableList()
    private val encodedValues: List<String> = encodedValues.toImmutableList()

    override fun contentType(): MediaType = FORM_MEDIA_TYPE

    override fun contentLength(): Long = writeEncoded(null, true)

    override fun writeTo(sink: BufferedSink) {
        writeEncoded(sink, false)
    }

    private fun writeEncoded(sink: BufferedSink?, countBytes: Boolean): Long {
        var byteCount: Long = 0

        // Write mode requires a non-null sink, while count mode never touches it.
        val buffer: Buffer = if (countBytes) Buffer() else sink!!.buffer
        // Values must have at least as many entries as names: names [a, b] with values [1, 2]
        // produce a=1&b=2, length 7.
        val size = encodedNames.size
        for (i in 0 until size) {
            if (i > 0) buffer.writeByte('&'.code)
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte('='.code)
            buffer.writeUtf8(encodedValues[i])
        }

        if (countBytes) {
            byteCount = buffer.size
            buffer.clear() // The byte count has been counted; discard the temporary buffer.
        }

        return byteCount
    }

    class Builder @JvmOverloads constructor() {
        val charset: Charset? = null
        val names = ArrayList<String>()
        val values = ArrayList<String>()
    }

    companion object {
        private val FORM_MEDIA_TYPE = "application/x-www-form-urlencoded".toMediaType()
    }
}
