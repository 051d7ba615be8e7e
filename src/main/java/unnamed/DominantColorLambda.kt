/*
 * Measures the luminance of a bitmap's dominant color after drawing the bitmap over a solid fill
 * color, so transparent areas take that fill.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette

class DominantColorLambda(private val bitmap: Bitmap, private val color: Int) {

  suspend operator fun invoke(): Double? {
    val newBitmap = Bitmap.createBitmap(
      bitmap.width,
      bitmap.height,
      Bitmap.Config.ARGB_8888)
      .apply {
        this.eraseColor(color)
        val canvas = Canvas(this)
        canvas.drawBitmap(bitmap, Matrix(), PaintHolder.DEFAULT_PAINT)
      }

    // Pixels that only show the fill color are kept out of the palette
    val palette = Palette.from(newBitmap)
      .clearFilters()
      .addFilter { rgb, _ -> rgb != color }
      .generate()
    // Luminance runs from 0 to 1, or is null when no swatch is found, e.g. when every pixel equals
    // the fill.
    return palette.dominantSwatch?.let { ColorUtils.calculateLuminance(it.rgb) }
  }
}
