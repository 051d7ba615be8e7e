package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/**
 * Creates a [Drawable] that displays a repeating checker pattern.
 */
class CheckerDrawable(
    @ColorInt firstColor: Int,
    @ColorInt secondColor: Int,
    squareSize: Int, // In pixels.
) : Drawable() {
    val paint =
        Paint().let { paint ->
            // Create a bitmap 2x2 squares in size.
            val doubleSquareSize = squareSize * 2
            // One 2x2 tile: squareSize 8 gives a 16x16 bitmap. A size of zero or less makes
            // createBitmap throw IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(doubleSquareSize, doubleSquareSize, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(firstColor)

            // Draw bottom-left and top-right squares.
            paint.color = secondColor
            paint.style = Paint.Style.FILL
            val canvas = Canvas(bitmap)
            // With squareSize 8 this covers (8,0)-(16,8), the top-right square; the offset moves
            // it to (0,8)-(8,16).
            val squareRect = Rect(squareSize, 0, doubleSquareSize, squareSize)
            canvas.drawRect(squareRect, paint)
            squareRect.offsetTo(0, squareSize)
            canvas.drawRect(squareRect, paint)

            // Create a shader.
            paint.reset()
            paint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

            paint
        }

    override fun draw(canvas: Canvas) {
        // drawPaint fills the whole clip area, not just the drawable's bounds.
        canvas.drawPaint(paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Opaque unless a color filter is set.
        return if (paint.getColorFilter() == null) {
            PixelFormat.OPAQUE
        } else {
            PixelFormat.TRANSLUCENT
        }
    }

    companion object {
        /**
         * Creates a [CheckerDrawable] whose colors are set from the given color resource IDs, and whose tile
         * size is set from the given dimension resource ID.
         */
        fun create(
            context: Context,
            @ColorRes firstColorRes: Int,
            @ColorRes secondColorRes: Int,
            @DimenRes tileSizeRes: Int,
        ): CheckerDrawable {
            val firstColor = ContextCompat.getColor(context, firstColorRes)
            val secondColor = ContextCompat.getColor(context, secondColorRes)
            // Rounds to whole pixels, and any nonzero dimension becomes at least 1 pixel.
            val tileSize = context.resources.getDimensionPixelSize(tileSizeRes)
            return CheckerDrawable(firstColor, secondColor, tileSize)
        }
    }
}
