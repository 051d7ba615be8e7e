/*
 * Handles the sign-up outcome together with the snapshot that was submitted: a Left is read as an
 * ErrorResponse whose error is shown through DefaultState, and a Right as a UserSignInResponse,
 * after which the screen moves on.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.DefaultState
import com.evrofen.android.client.request.Verification
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import kotlin.Pair
import kotlin.Unit
import unnamed.Either

internal class SignUpResultHandler(private val createAccountPresenter: CreateAccountPresenter) :
    (Pair<Either<*, *>, Verification>) -> Unit {
    override fun invoke(eith: Pair<Either<*, *>, Verification>) {
        val (either, verification) = eith
        when (either) {
            is Either.Left -> {
                // The cast throws ClassCastException when the Left holds a type other than
                // ErrorResponse.
                val errorResponse = either.leftValue as ErrorResponse
                createAccountPresenter.emitState(DefaultState(error = errorResponse.error))
            }
            is Either.Right -> {
                val userSignInResponse = either.rightValue as UserSignInResponse
                // Opens email verification with the entered email, then closes this screen.
                createAccountPresenter.navigator.showVerifyEmail(verification.email)
                // close runs after showVerifyEmail, so the next screen is requested before this
                // one is closed.
                createAccountPresenter.navigator.close()
            }
        }
    }
}
