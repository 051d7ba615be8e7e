/*
 * Handles an identity submission result. A Left is cast to ErrorResponse and its error text is
 * shown in the default state. A Right is cast to IndividualIdentityResponse and judged by its
 * requirements.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.Event
import unnamed.AppNavigator
import unnamed.Either

class VerificationResultHandler(private val presenter: VerifyAccountPresenter):(Either<*, *>)->Unit {
    override fun invoke(result: Either<*, *>) {
        when (result) {
            is Either.Left -> presenter.run { (result.leftValue as ErrorResponse).let { error ->
            emitState(VerifyAccountAction.DefaultState( error = error.error))
        }
        }
            is Either.Right -> presenter.run { (result.rightValue as IndividualIdentityResponse).let { response ->
            if (response.requirements.isEmpty()) {
                // An empty requirements list means verification is complete, so the event is
                // posted before navigating to the home tab.
                eventBus.post(Event.IdentityVerified)
                AppNavigator.DefaultNavigation.openHomeTab( navigator )
            } else {
                // For example, requirements [a, b] give the error text "Missing requirements: a,
                // b".
                emitState( VerifyAccountAction.DefaultState( error = "Missing requirements: " + response.requirements.joinToString(", "))
                )
            }
        }
        }
        }
    }
  }
