/*
 * An OkHttp body holding a fixed media type and byte content. Its declared length is the content's
 * byte count.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class ContentRequestBody(
    private val mediaType: MediaType,
    private val content: ByteString,
) : RequestBody() {

    override fun contentType(): MediaType = mediaType

    override fun contentLength(): Long = content.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content)
    }
}
