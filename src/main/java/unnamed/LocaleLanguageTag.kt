/*
 * Supplies the wrapped Java Locale's language tag, as produced by Locale.toLanguageTag.
 */
package unnamed

import java.util.Locale

class LocaleLanguageTag(private val javaLocale: Locale) : LanguageTagSource {
    override fun languageTag(): String {
        return javaLocale.toLanguageTag()
    }
}
