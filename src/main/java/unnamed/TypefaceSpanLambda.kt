/*
 * Applies a TextSpanStyle's font settings to one range of a spannable by resolving a typeface and
 * attaching it as a span.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

class TypefaceSpanLambda(
    spannable: SpannableString,
    private val fontLoader: TypefaceResolver
    ) : (TextSpanStyle, Int, Int) -> Unit {

    private val spannable: Spannable = spannable

    override fun invoke(spanStyle: TextSpanStyle, start: Int, end: Int) {
        val family = spanStyle.fontFamily
        val weight = spanStyle.fontWeight ?: TextFontWeight.Default
        val style = spanStyle.fontStyle
        // A missing weight becomes TextFontWeight.Default, a missing style becomes 0 and missing
        // synthesis becomes TextFontSynthesis.DefaultValue.
        val typeface = fontLoader.resolve(family, weight, style?.value ?: 0, spanStyle.fontSynthesis?.value ?: TextFontSynthesis.DefaultValue)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // edge of the range.
        spannable.setSpan(CustomTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
