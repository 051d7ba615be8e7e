/*
 * Marks the email field valid when presenter.isValidEmail accepts the snapshot's email, then
 * writes the snapshot back to verificationSubject so later events and the continue-button
 * validator see it.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetInputErrorState
import com.evrofen.android.client.request.Verification
import kotlin.Unit
import unnamed.InputValue

class EmailHandler(private val presenter: CreateAccountPresenter):
        (Verification) -> Unit {
    override fun invoke(emailVerification: Verification) {
        presenter.emitState(SetInputErrorState(InputValue.EMAIL, presenter.isValidEmail(emailVerification.email)))
        presenter.verificationSubject.onNext(emailVerification)
    }
}
