/*
 * Converts a LocaleTagList into an Android LocaleList and either wraps it in a LocaleSpan or sets
 * it as a paint's text locales. Both paths map each entry's tag to its Java locale, keeping list
 * order.
 */
package unnamed

import android.os.LocaleList
import android.text.style.LocaleSpan

object LocaleSpanUtils {

    fun createLocaleSpan(localeList: LocaleTagList): Any {
        val locales = localeList.map { it.tag.javaLocale }.toTypedArray()
        return LocaleSpan(LocaleList(*locales))
    }

    fun applyTextLocales(textPaint: StyledTextPaint, localeList: LocaleTagList) {
        val locales = localeList.map { it.tag.javaLocale }.toTypedArray()
        textPaint.textLocales = LocaleList(*locales)
    }
}
