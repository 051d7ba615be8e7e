package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import java.util.logging.Level

/**
 * Represents a country identified by its two-letter region [code].
 * The numeric code and the flag emoji are computed lazily.
 */
class Country(
    val code: String,
) {
    /**
     * An unknown region code yields 0 and logs a warning instead of throwing.
     */
    val numericCode: Int by lazy(LazyThreadSafetyMode.NONE) {
        PhoneNumberUtil.getInstance().let {
            when {
                it.supportedRegions.contains(code) -> it.getCountryCodeForRegion(code)
                else -> 0.also {
                    java.util.logging.Logger.getLogger(PhoneNumberUtil::class.java.name).log(Level.WARNING, "Invalid or missing region code ($code) provided.")
                }
            }
        }
    }

    // Each letter maps to its regional indicator symbol; together the two form the flag emoji.
    val flagEmoji: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        // Expects two uppercase ASCII letters. For "US", 'U' is 20 past 'A', giving 0x1F1FA, and
        // 'S' gives 0x1F1F8.
        val firstChar = Character.codePointAt(code, 0) - 'A'.code + 0x1F1E6
        val secondChar = Character.codePointAt(code, 1) - 'A'.code + 0x1F1E6

        String(Character.toChars(firstChar) + Character.toChars(secondChar))
    }

    /**
     * Equality and hashCode depend only on code, so instances with the same code are
     * interchangeable as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "Country(code=$code)"
    }

    companion object {

        internal val US = Country("US")

        private val codesByName: Map<String, String> =
            Locale.getISOCountries()
                .associate {
                    val locale = Locale("", it)
                    locale.displayCountry to locale.country
                }

        /**
         * The United States, under its display name, always comes first and is removed from the
         * rest so it is not listed twice.
         */
        val countryNames: List<String> =
            Locale("", US.code).displayCountry.let { listOf(it) + codesByName.keys.minus(it).toList() }

        /**
         * The two-letter code of a country named as in [countryNames]; null for any other name.
         */
        fun codeOf(name: String): String? = codesByName[name]
    }
}
