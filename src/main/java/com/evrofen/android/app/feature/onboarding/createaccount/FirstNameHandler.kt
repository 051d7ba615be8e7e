/*
 * Treats any non-empty first name, even one made only of spaces, as valid, emits that as the
 * field's state and writes the snapshot back to verificationSubject for later events.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetInputErrorState
import com.evrofen.android.client.request.Verification
import kotlin.Unit
import unnamed.InputValue

class FirstNameHandler(private val presenter: CreateAccountPresenter):
        (Verification) -> Unit {
    override fun invoke(firstNameVerification: Verification) {
        presenter.emitState(SetInputErrorState(InputValue.FIRST_NAME, firstNameVerification.firstName.isNotEmpty()))
        presenter.verificationSubject.onNext(firstNameVerification)
    }
}
