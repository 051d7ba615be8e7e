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
 // An unspecified color adds no span, so the text keeps its inherited color.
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
 // Units other than Sp and Em, such as Unspecified, add no span.
 when {
  unit.type == TextUnitType.Sp -> {
   val size = with(density) { unit.toPx() }
   // The size is already converted to pixels through density, so the dip flag stays false.
   setSpan(AbsoluteSizeSpan(size.roundToInt(), false), start, end)
  }
  unit.type == TextUnitType.Em -> {
   val size = unit.value
   // Em becomes a multiplier of the surrounding size: 1.5em draws at 1.5 times.
   setSpan(RelativeSizeSpan(size), start, end)
  }
 }
}

fun Spannable.setSpan(span: Any, start: Int, end: Int) {
 // With exclusive bounds, text inserted at either edge does not take the span.
 setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Add the US thousands separator to digits. All previously existing separators are removed.
 */
fun String.addThousandsSeparators(): String {
 val cleaned = replace(",", "")
 // start is the count of integer digits: the decimal point's index, or the whole length.
 val start = cleaned.indexOf(".").let { if (it == -1) null else it } ?: cleaned.length
 // One separator goes before each full group of three integer digits: 7 digits give 2, 6 give 1,
 // and an empty string gives -1.
 val sep = if (start % 3 > 0) start / 3 else start / 3 - 1
 if (sep > 0) {
  val size = cleaned.length + sep
  val result = CharArray(size)
  var idx = 0

  // index of the next integer digit that gets a separator in front of it
  var next = if (cleaned[start - 1] == '.') {
   start - 1 - (3 * sep)
  } else {
   start - (3 * sep)
  }

  var i = 0
  do {
   // "1234567.89" gives start 7, sep 2 and next 1, which produces "1,234,567.89".
   if (i < start && i == next) {
    result[idx++] = ','
    next += 3
   }
   result[idx++] = cleaned[i++]
  } while (i < cleaned.length && idx < size)

  return String(result)
 }

 return cleaned
}

fun String.capitalize() = replaceFirstChar {
 if (it.isLowerCase()) it.titlecase(
  Locale.getDefault()
 ) else it.toString()
}
