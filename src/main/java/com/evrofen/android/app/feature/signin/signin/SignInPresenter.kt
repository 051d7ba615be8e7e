/*
 * Drives the sign-in screen: bind subscribes to the renderer's click and text streams and turns
 * them into sign-in calls, navigation and emitted states. A password sign-in that answers error
 * code 106 opens two-factor entry; the PIN then comes back through emailInput and triggers a
 * second sign-in with the same email and password. The biometric button uses the biometric flow
 * instead. Every successful path ends in onSignInSucceeded, and each subscription is scoped with
 * autoDispose to renderDisposable.
 */
package com.evrofen.android.app.feature.signin.signin

import android.os.Bundle
import com.evrofen.android.app.feature.signin.signin.SignInState.Error
import com.evrofen.android.app.feature.signin.signin.SignInState.Idle
import com.evrofen.android.app.feature.signin.signin.SignInState.SignInBiometricAvailable
import com.uber.autodispose.autoDispose
import unnamed.ActivityNavigator
import unnamed.OnboardingState.ONB_LOGIN_FORGOT_PW
import unnamed.OnboardingState.ONB_LOGIN_SIGNIN
import unnamed.AnalyticsManager
import unnamed.AppNavigator
import unnamed.AuthPreferences
import unnamed.BasePresenter
import unnamed.BiometricSignInFlow
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.Either
import unnamed.Event
import unnamed.EventBus
import unnamed.Logger
import unnamed.SignInScreen
import unnamed.UserManager

/**
 * Starts in Idle; the biometric availability state is emitted at the end of each bind.
 */
class SignInPresenter(
        navigator: ActivityNavigator,
        private val eventBus: EventBus,
        private val userManager: UserManager,
        private val analyticsManager: AnalyticsManager,
        private val securityManager: BiometricSignInFlow,
        private val settingPreferencesManager: AuthPreferences,
) : BasePresenter<SignInScreen, SignInState>(
        initialState = Idle
) {
    /**
     * The constructor's navigator is kept typed as AppNavigator, which supplies the navigation
     * calls used below.
     */
    private val navigator: AppNavigator = navigator

    override fun bind(renderer: SignInScreen) {
        super.bind(renderer)
        // retry resubscribes to the clicks if that stream errors. withLatestFrom drops a click
        // until both text streams have emitted, then pairs each click with their newest values;
        // since passwordHint gives the email, the Pair holds (email, password).
        val credentials = renderer.signInClicks().retry()
                .withLatestFrom(
                        renderer.passwordHint(),
                        renderer.passwordInput(),
                        { _: Unit, email: CharSequence, password: CharSequence ->
                            Pair(email.toString(), password.toString())
                        }
                )
                .doOnNext {
                    analyticsManager.logEvent(ONB_LOGIN_SIGNIN)
                }

        val signInResults = credentials
                .concatMapSingle {
                    // No PIN is sent here, and a thrown error becomes a Left carrying its message
                    // so the click stream keeps running.
                    userManager.signIn(it.first, it.second, null)
                            .onErrorReturn { e: Throwable -> Either.Left(ErrorResponse(e.message)) }
                }

        // A failed request shows its message as a refusal does, and later clicks sign in again. An
        // error here is logged and rendered directly rather than through emitState.
        signInResults.autoDispose(renderDisposable)
                .subscribe(
                        {
                            // Right means signed in; Left carries an ErrorResponse whose errorCode
                            // picks the reaction.
                            if (it is Either.Right) {
                                onSignInSucceeded()
                            } else if (it is Either.Left) {
                                with(it.leftValue) {
                                    // Code 110 and any other code both surface the error message
                                    // as an Error state.
                                    when (errorCode) {
                                        // a PIN is needed; its result comes back to the activity with request code 1
                                        "106" ->
                                            this@SignInPresenter.navigator.showTwoFactorAuthentication(1)
                                        "110" ->
                                            emitState(Error(error))
                                        else ->
                                            emitState(Error(error))
                                    }
                                }
                            }
                        },
                        {
                            Logger.logException(it)
                            renderer.render(Error(it.message))
                        }
                )

        // emailInput emits the PIN; each PIN is joined with the current email and password into
        // Triple(email, password, pin), and PINs before both text streams have emitted are
        // dropped.
        renderer.emailInput()
                .withLatestFrom(
                        renderer.passwordHint(),
                        renderer.passwordInput(),
                        { pin: String, email: CharSequence, password: CharSequence ->
                            Triple(email.toString(), password.toString(), pin)
                        }
                )
                .flatMapSingle {
                    // flatMapSingle lets PIN sign-ins overlap rather than queue, and a failed call
                    // becomes a Left so the stream keeps running.
                    userManager.signIn(it.first, it.second, it.third)
                            .onErrorReturn { e: Throwable -> Either.Left(ErrorResponse(e.message)) }
                }
                .autoDispose(renderDisposable)
                .subscribe {
                    if (it is Either.Right) {
                        onSignInSucceeded()
                    } else if (it is Either.Left) {
                        with(it.leftValue) {
                            // Here every Left, a repeated 106 included, only shows the error
                            // message; no further PIN screen opens.
                            emitState(Error(error))
                        }
                    }
                }

        renderer.forgotPasswordClicks()
                .doOnNext {
                    // The analytics event is logged once per click, before the reset-password
                    // screen opens.
                    analyticsManager.logEvent(ONB_LOGIN_FORGOT_PW)
                }
                .autoDispose(renderDisposable)
                .subscribe {
                    this.navigator.showResetPassword()
                }

        renderer.backClicks().autoDispose(renderDisposable).subscribe {
            this.navigator.showGetStarted()
        }

        renderer.continueClicks()
                .flatMapSingle {
                    // Each biometric button click starts the biometric sign-in; a Left is logged
                    // as text and then shown as an Error state.
                    securityManager.signInWithBiometric()
                }
                .autoDispose(renderDisposable)
                .subscribe {
                    if (it is Either.Right) {
                        onSignInSucceeded()
                    } else if (it is Either.Left) {
                        with(it.leftValue) {
                            Logger.log(error.toString())
                            emitState(Error(error))
                        }
                    }
                }

        // Emitted after all subscriptions exist and read from the preference once per bind; the
        // activity shows or hides the biometric button from it.
        emitState(SignInBiometricAvailable(settingPreferencesManager.isBiometricEnabled()))
    }

    /**
     * Event.SignedInEvent is posted before navigating, and the home tab is opened before this screen closes.
     */
    private fun onSignInSucceeded() {
        // Password, PIN and biometric successes all reach here, so each posts the same event and
        // leaves the screen the same way.
        eventBus.post(Event.SignedInEvent)

        with(navigator) {
            openHomeTab()
            close()
        }
    }

    /**
     * The activity calls create in onCreate with its saved state and a navigator, then binds
     * itself to the result.
     */
    interface Factory {
        fun create(savedInstanceState: Bundle?, navigator: ActivityNavigator): SignInPresenter
    }
}
