/*
 * Forwards a date chosen in a picker dialog to the create-account activity's birth-date relay.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountActivity
import com.evrofen.android.app.model.BirthDate

class BirthDateListener(
    val activity: CreateAccountActivity
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Picker months are zero-based; March arrives as 2 and becomes 3.
        activity.dateOfBirthRelay.onNext(BirthDate(year, month + 1, dayOfMonth))
    }
}
