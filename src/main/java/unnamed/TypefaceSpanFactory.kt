package unnamed

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/**
 * Creates a [TypefaceSpan] for the given typeface
 */
internal object TypefaceSpanFactory {
    /**
     * The TypefaceSpan(Typeface) constructor needs Android API level 28 or higher.
     */
    fun create(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }
}
