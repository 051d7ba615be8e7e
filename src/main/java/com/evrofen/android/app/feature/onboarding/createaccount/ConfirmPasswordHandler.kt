/*
 * Flags the confirm-password field as valid only when it equals the password in the same snapshot,
 * then stores that snapshot in verificationSubject.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetInputErrorState
import com.evrofen.android.client.request.Verification
import kotlin.Unit
import unnamed.InputValue

class ConfirmPasswordHandler(private val presenter: CreateAccountPresenter):
        (Verification) -> Unit {
    override fun invoke(confirmPasswordVerification: Verification) {
        // Two empty values count as a match, so the field reads as valid before anything is typed.
        presenter.emitState(SetInputErrorState(InputValue.CONFIRM_PASSWORD,
                confirmPasswordVerification.confirmPassword == confirmPasswordVerification.password))
        presenter.verificationSubject.onNext(confirmPasswordVerification)
    }
}
