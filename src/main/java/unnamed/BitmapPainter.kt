/*
 * Draws a rectangular region of a bitmap, scaled to the current drawing size, using the alpha and
 * color filter most recently set on it. The region's offset and size are packed Long values. They
 * are checked once at construction and then reused for the intrinsic size, drawing, equality,
 * hashing and the text form. Alpha and color filter affect only drawing, while equality and hash
 * depend on the image, the region and the filter quality.
 */
package unnamed

import kotlin.math.roundToInt

internal class BitmapPainter(
    private val image: BitmapImage,
    private val srcOffset: Long,
    private val srcSize: Long
) : PainterBase() {

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter2? = null

    /**
     * Starts as Low and is passed to drawImage, and it also takes part in equals, hashCode and
     * toString.
     */
    private var filterQuality: Int = ImageFilterQuality.Low

    private val intrinsicIntSize: Long

    init {
        // The upper 32 bits hold x or width. Offset and size must be non-negative, and the size
        // must be no wider or taller than the image, otherwise IllegalArgumentException is thrown;
        // e.g. a 100-wide image accepts width 100 but rejects 101.
        require(
            (srcOffset shr 32).toInt() >= 0 &&
                IntPosition.y(srcOffset) >= 0 &&
                (srcSize shr 32).toInt() >= 0 &&
                DpValue.height(srcSize) >= 0 &&
                (srcSize shr 32).toInt() <= image.width && DpValue.height(srcSize) <= image.height
        )
        intrinsicIntSize = srcSize
    }

    /**
     * The value is kept for the next onDraw, and the method returns true on every call, as does
     * setColorFilter.
     */
    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Converts the int-packed source size into the size form that callers of the painter read.
     */
    override val intrinsicSize: Long
        get() = PackedOffsetFactory.toSize(this.intrinsicIntSize)

    @Suppress("NAME_SHADOWING")
    override fun PaintScope.onDraw() {
        // The scope's float size is rounded to whole pixels for the destination, so 99.6 by 50.4
        // becomes 100 by 50, and the source region is stretched to fill it.
        val imageWidth = PackedSize.width(size).roundToInt()
        val imageHeight = PackedSize.height(size).roundToInt()
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = PackedOffsetFactory.intSize(imageWidth, imageHeight),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = HashUtil.mix(srcOffset, result, 31)
        result = HashUtil.mix(srcSize, result, 31)
        result = result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        // Any quality value that matches none of the listed cases prints as Unknown.
        val filterQualityName = when (filterQuality) {
            0 -> "None"
            ImageFilterQuality.Low -> "Low"
            ImageFilterQuality.Medium -> "Medium"
            ImageFilterQuality.High -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=${IntPosition.asString(srcOffset)}, " +
            "srcSize=${DpValue.asString(srcSize)}, " +
            "filterQuality=$filterQualityName" +
            ")"
    }
}
