/*
 * Accepts a password of six or more characters, emits that as the password field state and writes
 * the snapshot back to verificationSubject. The confirm-password state is not rechecked here and
 * changes only on its own edits.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.SetInputErrorState
import com.evrofen.android.client.request.Verification
import kotlin.Unit
import unnamed.InputValue

internal class PasswordHandler(private val createAccountPresenter: CreateAccountPresenter) :
    (Verification) -> Unit {
    override fun invoke(passwordVerification: Verification) {
        createAccountPresenter.emitState(
            SetInputErrorState(
                InputValue.PASSWORD,
                valid = passwordVerification.password.isNotEmpty() && passwordVerification.password.length >= 6
            )
        )
        createAccountPresenter.verificationSubject.onNext(passwordVerification)
    }
}
