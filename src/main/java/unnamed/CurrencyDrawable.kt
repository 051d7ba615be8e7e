/*
 * Wraps a short text in a Drawable. One anti-aliased Paint sized at 14sp gives the intrinsic size,
 * and draw writes the text from the left edge of the bounds. Alpha and color-filter changes go to
 * that same Paint, then request a redraw.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt

/**
 * Draws a currency code as text, e.g. as the end drawable of an amount field.
 */
class CurrencyDrawable(context: Context, private val text: String, @ColorInt color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        // 14sp is converted to pixels with the display metrics, so the size follows screen density
        // and the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    }

    /**
     * Ascent is negative and descent positive: with ascent -13 and descent 3 the baseline is
     * centerY + 5, so the glyph box runs from centerY - 8 to centerY + 8.
     */
    override fun draw(canvas: Canvas) {
        // The text is centred vertically on the bounds.
        val baseline = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, bounds.left.toFloat(), baseline, paint)
    }

    /**
     * Measured width truncated to whole pixels, e.g. 31.7 becomes 31.
     */
    override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt()

    override fun getIntrinsicHeight(): Int = (paint.descent() - paint.ascent()).toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Translucent because only the glyphs are painted; the rest of the bounds stays transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
