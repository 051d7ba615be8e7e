/*
 * Treats any non-empty last name, even one made only of spaces, as valid, emits that as the
 * field's state and writes the snapshot back to verificationSubject for later events.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetInputErrorState
import com.evrofen.android.client.request.Verification
import kotlin.Unit
import unnamed.InputValue

class LastNameHandler(private val presenter: CreateAccountPresenter):
        (Verification) -> Unit {
    override fun invoke(lastNameVerification: Verification) {
        presenter.emitState(SetInputErrorState(InputValue.LAST_NAME, lastNameVerification.lastName.isNotEmpty()))
        presenter.verificationSubject.onNext(lastNameVerification)
    }
}
