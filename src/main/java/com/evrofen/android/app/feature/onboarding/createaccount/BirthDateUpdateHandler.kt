/*
 * Shows the chosen birth date on screen by emitting SetDateOfBirthState with the dob taken from
 * the updated Verification, not from the separate BirthDate. In the presenter's date chain it runs
 * before DateOfBirthHandler's age check.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetDateOfBirthState
import com.evrofen.android.app.model.BirthDate
import com.evrofen.android.client.request.Verification
import kotlin.Pair
import kotlin.Unit

class BirthDateUpdateHandler(private val presenter: CreateAccountPresenter):
        (Pair<Verification, BirthDate>) -> Unit {
    override fun invoke(p: Pair<Verification, BirthDate>) {
        val dobVerification = p.first
        presenter.emitState(SetDateOfBirthState(dobVerification.dob))
    }
}
