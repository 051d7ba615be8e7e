/*
 * Turns raw bytes into a value by handing them to the codec's marshaller.
 */
package unnamed

import java.io.IOException

class BytesConverter(val converter: ValueCodec<Any>) : ChunkList.Decoder2<Any> {

    @Throws(IOException::class)
    override fun decode(source: ByteArray): Any {
        return converter.marshaller.decode(source)
    }
}
