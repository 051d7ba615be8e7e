/*
 * On each continue click, emits the default state with loading on, before submitting.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

class RetryHandler(private val presenter: VerifyAccountPresenter):(Unit)->Unit {
    override fun invoke(unit: Unit) {
        presenter.run { emitState(VerifyAccountAction.DefaultState(loading = true))
        }
    }
  }
