/*
 * Checks that the chosen birth date makes the user old enough, emits the result as the
 * date-of-birth field state and then stores the snapshot in verificationSubject.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetInputErrorState
import com.evrofen.android.app.model.BirthDate
import com.evrofen.android.client.request.Verification
import kotlin.Pair
import kotlin.Unit
import org.joda.time.Duration
import org.joda.time.LocalDate
import unnamed.InputValue

class DateOfBirthHandler(private val presenter: CreateAccountPresenter):
    (Pair<Verification, BirthDate>) -> Unit {
    override fun invoke(p: Pair<Verification, BirthDate>) {
        val (dobVerification, date) = p
        val now = LocalDate.now()
        // age in whole years of 365 days, must be at least 16
        val isValid = Duration(
            LocalDate(date.year, date.month, date.day).toDateTimeAtStartOfDay(),
            now.toDateTimeAtStartOfDay()
        ).standardDays.toInt().div(365) >= 16

        presenter.emitState(SetInputErrorState(InputValue.DATE_OF_BIRTH, isValid))
        presenter.verificationSubject.onNext(dobVerification)
    }
}
