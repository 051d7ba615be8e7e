/*
 * Connects a change-password screen's renderer streams to the user manager and sends screen states
 * back. The submit-click stream pairs each click with the latest current and new passwords. If the
 * two-factor flag is set, the click only opens the two-factor screen. Otherwise it calls
 * changePassword without a code. Each value from stateSource starts a changePassword call with
 * that value as the code. The new and confirm fields decide whether the submit button is enabled.
 * Both request paths end in handleSignIn, which shows a success message for 1.5 seconds or shows
 * the error.
 */
package com.evrofen.android.app.feature.setting.changepassword

import android.content.Context
import com.evrofen.android.R
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState.Default
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState.EnableSubmitButton
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import unnamed.AppNavigator
import unnamed.AnalyticsManager
import unnamed.ChangePasswordRenderer
import unnamed.Either
import unnamed.ChangePasswordLambda
import unnamed.BasePresenter
import unnamed.UserManager
import unnamed.UserPreferences
import io.reactivex.rxkotlin.zipWith

class ChangePasswordPresenter @AssistedInject constructor(
    @Assisted val navigator: AppNavigator,
    val userManager: UserManager,
    private val preferencesManager: UserPreferences,
    private val analyticsManager: AnalyticsManager,
    private val context: Context
) : BasePresenter<ChangePasswordRenderer, ChangePasswordState>(Default()) {

    /**
     * Lazy, so the string resource is only read the first time a change succeeds.
     */
    private val initialMessage by lazy { context.getString(R.string.password_updated) }

    /**
     * The navigator is passed in at creation time, and every other dependency is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(navigator: AppNavigator): ChangePasswordPresenter
    }

    override fun bind(renderer: ChangePasswordRenderer) {
        super.bind(renderer)
        // retry resubscribes to the click stream if it fails, so one error does not end
        // submission. withLatestFrom drops any click that comes before both password fields have
        // emitted.
        renderer.submitClicks
            .retry()
            .withLatestFrom(
                renderer.currentPasswordTextChanges,
                renderer.newPasswordTextChanges,
                { _, current, new -> Triple(current, new, preferencesManager.twoFaEnabled) }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The two-factor flag is read when the click happens, so a change to the setting
                // takes effect on the next submit.
                if (it.third) {
                    navigator.showTwoFactorAuthentication(1)
                }
            }
            // With TOTP enabled the change is submitted from totpSubmits() instead
            .flatMapMaybe { (current, new, totpEnabled) ->
                if (totpEnabled) Maybe.empty()
                else userManager.changePassword(current, new, null)
                    .zipWith(userManager.getUserStream().firstOrError(), SignInEitherMapper)
                    .flatMap(ChangePasswordLambda(this, new, null))
                    .toMaybe()
            }
            .doOnNext {
                // This only runs when a request has returned, before handleSignIn. The reducer
                // replaces the whole state.
                reduce(HideKeyboardTransform)
            }
            .autoDispose(renderDisposable)
            .subscribe(::handleSignIn)
        // Each value emitted here is used as the code, which is the first element of the
        // destructured triple.
        renderer.stateSource
            .withLatestFrom(
                renderer.currentPasswordTextChanges,
                renderer.newPasswordTextChanges,
                TotpTripleMapper)
            .flatMapSingle { (totp, current, new) ->
                userManager.changePassword(current, new, totp)
                    .zipWith(userManager.getUserStream().firstOrError(), UpdateEitherMapper)
                    .flatMap(ChangePasswordLambda(this, new, totp))
            }
            .autoDispose(renderDisposable)
            .subscribe(::handleSignIn)
        // This emits only after both fields have emitted. For example, "abc" and "abc" enable the
        // button, while "abc" and "ab" disable it.
        Observables.combineLatest(renderer.newPasswordTextChanges, renderer.confirmPasswordTextChanges)
            .map(PasswordMatchMapper)
            .autoDispose(renderDisposable)
            .subscribe { emitState(EnableSubmitButton(it)) }
    }

    private fun handleSignIn(either: Either<ErrorResponse, UserSignInResponse>) {
        // Right shows the success text and then starts the reset timer. Left shows the error text
        // taken from the error response.
        when (either) {
            is Either.Right -> {
                emitState(Default(initialMessage))
                startTimer()
            }
            is Either.Left -> emitState(Default(error = either.leftValue.error))
        }
    }

    private fun startTimer() {
        // After 1500 ms this clears the message with a plain Default. It is tied to
        // renderDisposable, so unbinding cancels it.
        Single.timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe { emitState(Default()) }
    }

}
