/*
 * Turns a fixed spacing into the em-relative letterSpacing that TextPaint takes, for both drawing
 * and measuring.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Applies a fixed letter spacing, converted relative to the paint's scaled text size.
 */
class LetterSpacingSpan(val letterSpacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        // Divides by text size times horizontal scale, so spacing 2 at size 20 and scale 1 gives
        // 0.1. A zero size leaves the paint as it is.
        val unadjustedSize = textPaint.textSize * textPaint.textScaleX
        if (unadjustedSize != 0f) {
            textPaint.letterSpacing = letterSpacing / unadjustedSize
        }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        val unadjustedSize = textPaint.textSize * textPaint.textScaleX
        if (unadjustedSize != 0f) {
            textPaint.letterSpacing = letterSpacing / unadjustedSize
        }
    }
}
