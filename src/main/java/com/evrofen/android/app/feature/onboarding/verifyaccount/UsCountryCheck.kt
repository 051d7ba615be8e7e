/*
 * Emits a state-visibility action that is visible only when the address country code equals "US"
 * exactly, so "us" or null hide it.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import com.evrofen.android.client.request.TemporaryIdentity

class UsCountryCheck(private val presenter: VerifyAccountPresenter):(TemporaryIdentity)->Unit {
    override fun invoke(identity: TemporaryIdentity) {
        val action = presenter.run { VerifyAccountAction.SetStateVisibilityAction( visible = identity.addressCountryCode == "US")
        }
        presenter.emitState(action)
    }
  }
