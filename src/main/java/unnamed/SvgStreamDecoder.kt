/*
 * Decodes any input stream as an SVG document and wraps it in a decoded resource. A requested
 * width or height overrides the root element's size, and parse failures surface as IOException.
 */
package unnamed

import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgStreamDecoder : StreamDecoder {
    override fun canHandle(source: InputStream, options: DecodeOptions) = true

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: DecodeOptions): DecodedResource {
        try {
            val svg = SvgParser().parse(source)
            // Int.MIN_VALUE in either dimension leaves the document's own size in place. Otherwise
            // a missing root element raises IllegalArgumentException, which is not wrapped.
            if (width != Int.MIN_VALUE) {
                val root = svg.rootElement ?: throw IllegalArgumentException("SVG document is empty")
                root.width = SvgDocument.SvgLength(width.toFloat())
            }
            if (height != Int.MIN_VALUE) {
                val root = svg.rootElement ?: throw IllegalArgumentException("SVG document is empty")
                root.height = SvgDocument.SvgLength(height.toFloat())
            }
            return SimpleDecodedResource(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
