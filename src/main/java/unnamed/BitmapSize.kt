/*
 * Exposes a bitmap's current width and height as a SizedImage.
 */
package unnamed

import android.graphics.Bitmap

class BitmapSize(private val bitmap: Bitmap) : SizedImage {
    override val height: Int
        get() = bitmap.height
    override val width: Int
        get() = bitmap.width
}
