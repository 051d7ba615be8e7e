/*
 * Extension functions that style ranges of a SpannableString using Compose values. Colors become
 * foreground or background spans, and text units become absolute or relative size spans. Each span
 * is exclusive at both ends. A capitalize function that respects the default locale is also
 * included.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import java.util.Locale
import kotlin.math.roundToInt

fun SpannableString.setColor(color: Color, start: Int, end: Int) {
 // Color.Unspecified means no color was chosen, so no span is added.
 if (color == Color.Unspecified) return
 setSpan(ForegroundColorSpan(color.toArgb()), start, end)
}

fun SpannableString.setBackground(
 color: Color,
 start: Int,
 end: Int
) {
 if (color == Color.Unspecified) return
 setSpan(BackgroundColorSpan(color.toArgb()), start, end)
}

fun SpannableString.setFontSize(
 unit: TextUnit,
 density: Density,
 start: Int,
 end: Int
) {
 // Sp values are converted to pixels with the given density: 16.sp at density 2 and font scale 1
 // gives 32 px, passed as pixels because dip is false. Em values become a multiplier, so 1.5.em is
 // 1.5 times the size. Any other unit type adds no span.
 when {
  unit.type == TextUnitType.Sp -> {
   val size = with(density) { unit.toPx() }
   setSpan(AbsoluteSizeSpan(size.roundToInt(), false), start, end)
  }
  unit.type == TextUnitType.Em -> {
   val size = unit.value
   setSpan(RelativeSizeSpan(size), start, end)
  }
 }
}

fun Spannable.setSpan(span: Any, start: Int, end: Int) {
 // Text inserted right at either edge of the range does not inherit the span.
 setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Only the first character is changed, and only if it is lowercase, so "hello" becomes "Hello". An
 * empty string stays empty.
 */
fun String.capitalize() = replaceFirstChar {
 if (it.isLowerCase()) it.titlecase(
  Locale.getDefault()
 ) else it.toString()
}
