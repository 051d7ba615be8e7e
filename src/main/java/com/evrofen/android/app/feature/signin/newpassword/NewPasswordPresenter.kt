/*
 * Drives the new-password screen. On submit it sends the intent's reset token and the latest
 * new-password text to resetPassword. On success it logs an analytics event and opens sign-in; on
 * failure it emits an error state. A second stream compares both password fields and toggles the
 * submit button, and both subscriptions end through renderDisposable.
 */
package com.evrofen.android.app.feature.signin.newpassword

import android.content.Intent
import android.os.Bundle
import io.reactivex.functions.BiFunction
import unnamed.OnboardingState
import unnamed.AnalyticsManager
import unnamed.BasePresenter
import com.evrofen.android.networking.retrofit.ErrorResponse
import unnamed.Either
import unnamed.Logger
import unnamed.AppNavigator
import io.reactivex.Observable
import unnamed.OnboardingTracking
import unnamed.UserManager
import unnamed.NewPasswordRenderer
import com.uber.autodispose.autoDispose

class NewPasswordPresenter constructor(
    private val intent: Intent,
    private val navigator: AppNavigator,
    private val userManager: UserManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<NewPasswordRenderer, NewPasswordViewState>(
    initialState = NewPasswordViewState.Default()
) {
    interface PresenterFactory {
        fun create(bundle: Bundle?, intent: Intent, navigator: AppNavigator): NewPasswordPresenter
    }

    /**
     * Read on the first submit, not at construction, so a missing "extra_key" extra throws only
     * then.
     */
    private val token: String by lazy {
        intent.getParcelableExtra<NewPasswordActivity.Extra>("extra_key")?.token
            ?: throw RuntimeException("Missing `extra` key of type=${NewPasswordActivity.Extra::class.java}")
    }

    /**
     * Each click is paired with the most recent new-password text by withLatestFrom, so typing
     * "abc" and tapping submits "abc". The repeat field only gates the button.
     */
    override fun bind(renderer: NewPasswordRenderer) {
        super.bind(renderer)

        // Triggers on submitButton click
        renderer.submitClicks()
            .withLatestFrom(
                renderer.newPasswordTextChanges(),
                BiFunction { _: Unit, new: String -> new }
            )
            .doOnNext { reduce { NewPasswordViewState.Default(hideKeyboard = true) } }
            .flatMapSingle {
                // onErrorReturn turns a failed call into Either.Left so the click stream keeps
                // running. Without it, one error would end the subscription and later clicks would
                // do nothing.
                userManager.resetPassword(token, it)
                    .onErrorReturn { e: Throwable -> Either.Left(ErrorResponse(e.message)) }
            }
            .autoDispose(renderDisposable)
            .subscribe(
                { response ->
                    if (response.isRight) {
                        analyticsManager.logEvent(OnboardingState.ONB_LOGIN_START, OnboardingTracking.locationEntry(6))
                        navigator.showSignIn()
                    } else {
                        // Failure replaces the keyboard-hiding state pushed on click with the
                        // server error text and hideKeyboard set to false.
                        emitState(
                            NewPasswordViewState.Default(
                                error = (response as? Either.Left)?.leftValue?.error,
                                hideKeyboard = false
                            )
                        )
                    }
                },
                Logger::logException
            )

        // Triggers on newPasswordTextChanges / repeatPasswordTextChanges changes
        // Enables submitButton only while both passwords match
        renderer.run {
            // combineLatest waits until both fields have emitted, then rechecks on every edit.
            // "abc"/"ab" disables the button, "abc"/"abc" enables it, and two empty fields also
            // count as equal.
            Observable.combineLatest(
                newPasswordTextChanges(),
                repeatPasswordTextChanges(),
                BiFunction { newPassword: String, repeatPassword: String ->
                    newPassword to repeatPassword
                }
            )
                .map { (newPassword, repeatPassword) ->
                    newPassword == repeatPassword
                }
                .autoDispose(renderDisposable)
                .subscribe { enabled ->
                    emitState(NewPasswordViewState.EnableSubmitButton(enabled))
                }
        }
    }
}
