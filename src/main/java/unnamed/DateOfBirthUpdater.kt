/*
 * Reducer step for the birth-date field: it stores the date in Verification as text and passes the
 * BirthDate on beside it.
 */
package unnamed

import com.evrofen.android.app.model.BirthDate
import java.util.Locale
import com.evrofen.android.client.request.Verification

/**
 * Writes the picked date into the form values as yyyy-MM-dd and keeps the date beside them.
 */
class DateOfBirthUpdater : (BirthDate, Verification) -> Pair<Verification, BirthDate> {
    /**
     * Zero-padded, and formatted with Locale.US so the digits stay ASCII in any device locale:
     * year 987, month 3, day 7 gives 0987-03-07.
     */
    override fun invoke(value: BirthDate, verification: Verification): Pair<Verification, BirthDate> = verification.copy(dob = String.format(Locale.US, "%04d-%02d-%02d", value.year, value.month, value.day)) to value

    companion object {
        /**
         * One shared instance, since the class holds no state.
         */
        @JvmField val instance = DateOfBirthUpdater()
    }
}
