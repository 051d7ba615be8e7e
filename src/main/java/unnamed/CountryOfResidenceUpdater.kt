/*
 * Searches the ISO country codes for one whose display name in the device's default locale exactly
 * equals the text. Matching therefore depends on that locale and on letter case.
 */
package unnamed

import java.util.Locale
import com.evrofen.android.client.request.Verification

/**
 * Copies the region of the typed country name into the form values; text that names no country keeps the previous one.
 */
class CountryOfResidenceUpdater : (String, Verification) -> Verification {
    override fun invoke(value: String, verification: Verification): Verification = verification.copy(countryCode = Locale.getISOCountries().firstOrNull { Locale("", it).displayCountry == value } ?: verification.countryCode)

    companion object {
        @JvmField val instance = CountryOfResidenceUpdater()
    }
}
