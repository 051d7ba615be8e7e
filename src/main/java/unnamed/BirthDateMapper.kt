/*
 * Copies a Verification with dob set to the birth date as year-month-day text and returns the copy
 * paired with the unchanged birth date.
 */
package unnamed

import com.evrofen.android.app.model.BirthDate
import com.evrofen.android.client.request.Verification

object BirthDateMapper : Function2<BirthDate, Verification, Pair<Verification, BirthDate>> {
    override fun invoke(birthDate: BirthDate, user: Verification): Pair<Verification, BirthDate> {
        val verification = user.copy(
            dob = buildString {
                append(birthDate.year)
                append('-')
                // Month and day below 10 get a leading zero and the year is never padded, so year
                // 2001, month 3, day 7 gives "2001-03-07".
                append(if (birthDate.month < 10) "0" + birthDate.month else birthDate.month.toString())
                append('-')
                append(if (birthDate.day < 10) "0" + birthDate.day else birthDate.day.toString())
            }
        )
        return Pair(verification, birthDate)
    }
}
