package com.evrofen.android.app.feature.setting.changepassword

import android.content.Context
import com.evrofen.android.app.R
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState.Default
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState.EnableSubmitButton
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.autoDisposable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit
import unnamed.ActivityNavigator
import unnamed.AnalyticsManager
import unnamed.ChangePasswordRenderer
import unnamed.Either
import unnamed.OrderTriple
import unnamed.PasswordStepAction
import unnamed.StateHolder
import unnamed.Update
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.flatMapRight
import unnamed.zipEither

class ChangePasswordPresenter @AssistedInject constructor(
    @Assisted val navigator: ActivityNavigator,
    private val userManager: UserManager,
    private val preferencesManager: UserPreferences,
    private val analyticsManager: AnalyticsManager,
    private val context: Context
) : StateHolder<ChangePasswordRenderer, ChangePasswordState>(Default()) {

    /**
     * Lazy, so the string is read only on the first successful change.
     */
    private val initialMessage by lazy { context.getString(R.string.password_updated) }

    @AssistedFactory
    interface Factory {
        fun create(navigator: ActivityNavigator): ChangePasswordPresenter
    }

    override fun consume(renderer: ChangePasswordRenderer) {
        super.consume(renderer)
        // retry() resubscribes to clicks after an error. withLatestFrom drops clicks until both
        // password fields have emitted at least once.
        renderer.submitClicks()
            .retry()
            .withLatestFrom(
                renderer.currentPasswordChanges(),
                renderer.newPasswordChanges(),
                { _, current, new -> OrderTriple(current, new, preferencesManager.twoFaEnabled) }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.c) {
                    navigator.navigateTo(1)
                }
            }
            // With TOTP enabled the change is submitted from totpSubmits() instead
            .flatMapMaybe { (current, new, totpEnabled) ->
                if (totpEnabled) Maybe.empty()
                else userManager.changePassword(current, new, null)
                    .zipEither(userManager.fetchUser(), SignInEitherMapper)
                    .flatMapRight(PasswordStepAction(this, new))
                    .toMaybe()
            }
            .doOnNext {
                // Replaces the whole state, clearing any message or error. handleSignIn runs right
                // after and overwrites it.
                reduce(HideKeyboardTransform)
            }
            .autoDisposable(renderDisposable)
            .subscribe(::handleSignIn)
        // Triples come out in totp, current, new order, matching the destructuring below.
        renderer.totpSubmits()
            .withLatestFrom(
                renderer.currentPasswordChanges(),
                renderer.newPasswordChanges(),
                TotpTripleMapper)
            .flatMapSingle { (totp, current, new) ->
                userManager.changePassword(current, new, totp)
                    .zipEither(userManager.fetchUser(), UpdateEitherMapper)
                    .flatMapRight(Update(this, new, totp))
            }
            .autoDisposable(renderDisposable)
            .subscribe(::handleSignIn)
        // combineLatest waits until both fields have emitted once, then re-checks on every change.
        Observables.combineLatest(renderer.newPasswordChanges(), renderer.confirmPasswordChanges())
            .map(PasswordMatchMapper)
            .autoDisposable(renderDisposable)
            .subscribe { updateState(EnableSubmitButton(it)) }
    }

    /**
     * Success shows the updated message, which startTimer clears again. Failure shows the server's
     * error text.
     */
    private fun handleSignIn(either: Either<ErrorResponse, UserSignInResponse>) {
        when (either) {
            is Either.Right -> {
                updateState(Default(initialMessage))
                startTimer()
            }
            is Either.Left -> updateState(Default(error = either.value.error))
        }
    }

    /**
     * After 1500 ms the message is reset to an empty Default(). The timer ends with
     * renderDisposable.
     */
    private fun startTimer() {
        Single.timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(renderDisposable)
            .subscribe { updateState(Default()) }
    }

}
