/*
 * Forwards each result of the combined form validator to the view as EnableContinueButtonState, so
 * the continue button is enabled exactly when the value is true.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.EnableContinueButtonState
import kotlin.Unit

internal class BooleanEventHandler(private val createAccountPresenter: CreateAccountPresenter) :
    (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        createAccountPresenter.emitState(
            EnableContinueButtonState(
                enabled = b
            )
        )
    }
}
