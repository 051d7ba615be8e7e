/*
 * Validates the snapshot's phone number against its phoneCountryCode through
 * presenter.isValidPhone, emits the result as the phone field state and writes the snapshot back
 * to verificationSubject.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetInputErrorState
import com.evrofen.android.client.request.Verification
import kotlin.Unit
import unnamed.InputValue

class PhoneNumberHandler(private val presenter: CreateAccountPresenter):
        (Verification) -> Unit {
    override fun invoke(emailVerification: Verification) {
        val phoneNumber = emailVerification.phoneNumber
        val countryCode = emailVerification.phoneCountryCode

        // A null or empty number, or one the phone library cannot parse, shows as invalid.
        presenter.emitState(
            SetInputErrorState(
                InputValue.PHONE_NUMBER,
                presenter.isValidPhone(phoneNumber, countryCode)
            )
        )
        presenter.verificationSubject.onNext(emailVerification)
    }
}
