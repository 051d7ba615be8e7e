/*
 * Calls Country, CountryComparator and the two create-account form updaters directly, with no
 * Android runtime.
 */
package unnamed

import com.evrofen.android.client.request.Verification
import com.evrofen.android.app.model.BirthDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** Dialing codes, their order in the spinners, and the create-account country and date fields. */
class CountryRulesTest {

    @Test
    fun dialingCodesAndOrder() {
        // The numeric code is the region's dialing code, which is 44 for GB.
        assertEquals(44, Country("GB").numericCode)
        // An unknown region has no dialing code.
        assertEquals(0, Country("XX").numericCode)
        // By dialing code first; US and CA share +1 and fall back to the region code.
        val sorted = listOf("GB", "US", "DE", "CA").map { Country(it) }.sortedWith(CountryComparator())
        // Trace: CA and US share 1 and sort by region code, then GB at 44 and DE at 49.
        assertEquals(listOf("CA", "US", "GB", "DE"), sorted.map { it.code })
    }

    @Test
    fun countryNameAndBirthDateFillTheForm() {
        val form = Verification(countryCode = "US")
        // A full country name sets that country's region code on the form.
        assertEquals("DE", CountryOfResidenceUpdater.instance("Germany", form).countryCode)
        // Text that names no country keeps the previous one.
        assertEquals("US", CountryOfResidenceUpdater.instance("Germ", form).countryCode)
        // The updater returns a pair whose first element is the form, with the date written
        // year-month-day and zero-padded.
        assertEquals("1990-02-05", DateOfBirthUpdater.instance(BirthDate(1990, 2, 5), form).first.dob)
    }
}
