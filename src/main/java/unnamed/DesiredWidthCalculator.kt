package unnamed

import android.text.Layout
import android.text.Spanned
import android.text.TextPaint

internal class DesiredWidthCalculator(
 private val metricsHolder: ca0,
 private val text: CharSequence,
 private val paint: TextPaint
) : () -> Float {

 /**
  * A stored width takes precedence over measuring the text with the paint.
  */
 override fun invoke(): Float =
  (metricsHolder.a.value?.width?.toFloat()
   ?: Layout.getDesiredWidth(text, 0, text.length, paint))
   .let {
    // Padding applies only to a nonzero width when the paint has letter spacing or the text has
    // Ha0/Ga0 spans.
    if (it != 0f && (paint.letterSpacing != 0f || (text is Spanned &&
      (text.e(Ha0::class.java) ||
      text.e(Ga0::class.java))))
    ) {
     // pad the width by half a pixel
     it + 0.5f
    } else it
   }
}
