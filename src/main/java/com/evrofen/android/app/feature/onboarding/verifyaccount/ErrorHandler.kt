/*
 * Whatever side the result is on, emits the default state with loading switched off.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import unnamed.Either

class ErrorHandler(private val presenter: VerifyAccountPresenter):(Either<*, *>)->Unit {
    override fun invoke(result: Either<*, *>) {
        presenter.run { emitState(VerifyAccountAction.DefaultState(loading = false))
        }
    }
  }
