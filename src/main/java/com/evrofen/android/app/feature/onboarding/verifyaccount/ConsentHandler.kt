/*
 * Forwards each Boolean as an action enabling or disabling the continue button.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

class ConsentHandler(private val presenter: VerifyAccountPresenter):(Boolean)->Unit {
    override fun invoke(it: Boolean) { presenter.emitState(VerifyAccountAction.EnableContinueButtonAction(it))
    }
  }
