/*
 * Lets a locked-out user continue by one of three routes: a PIN equal to the one in the auth
 * preferences, a passed biometric check, or a logout. The first two share refreshSignIn, which
 * trades the stored refresh token for a new sign-in, navigates home and restarts the process with
 * ProcessPhoenix. Logout also ends in a restart. Failures come back as Entered states carrying a
 * message for the activity to toast. Every subscription is tied to renderDisposable from the base
 * presenter.
 */
package com.evrofen.android.app.feature.setting.security.pincode.verify_identity

import android.content.Context
import com.jakewharton.processphoenix.ProcessPhoenix
import com.uber.autodispose.autoDispose
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppNavigator
import unnamed.AuthPreferences
import unnamed.BiometricManager
import unnamed.Either
import unnamed.Event
import unnamed.EventBus
import unnamed.RxSchedulers
import unnamed.BasePresenter
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.VerifyPinCodeIdentityView

class VerifyPinCodeIdentityPresenter @AssistedInject constructor(
    @Assisted navigator: AppNavigator,
    private val eventBus: EventBus,
    private val settingPreferencesManager: AuthPreferences,
    private val preferencesManager: UserPreferences,
    private val userManager: UserManager,
    private val biometricManager: BiometricManager,
    private val context: Context
) : BasePresenter<VerifyPinCodeIdentityView, PinCodeIdentityState>(PinCodeIdentityState.Idle.instance) {

    // Stored under the general navigator type
    private val navigator: AppNavigator = navigator

    /**
     * Only the navigator is supplied at creation time, by the activity; every other constructor
     * argument is injected.
     */
    @AssistedFactory
    interface PresenterFactory {
        fun create(navigator: AppNavigator): VerifyPinCodeIdentityPresenter
    }

    override fun bind(renderer: VerifyPinCodeIdentityView) {
        super.bind(renderer)
        // The stored PIN is read again on each entry, so a change to it applies to the next code.
        // Any other code emits Verified, which the activity treats as a mismatch.
        renderer.passcodeEvents
            .autoDispose(renderDisposable)
            .subscribe { passcode ->
                if (passcode == settingPreferencesManager.pinCode) refreshSignIn()
                else emitState(PinCodeIdentityState.Verified.instance)
            }
        // flatMapSingle runs one logout per click. A Left result keeps the user on this screen
        // with its error text instead of restarting.
        renderer.logoutClicks
            .flatMapSingle {
                userManager
                    .logout()
                    // Behind the lock the session is already cleared (no access token to end), so
                    // the restart alone signs out.
                    .onErrorReturn { Either.Right(Unit) }
                    .doOnSuccess { result ->
                        when (result) {
                            is Either.Right -> ProcessPhoenix.triggerRebirth(context)
                            is Either.Left -> emitState(PinCodeIdentityState.Entered(result.leftValue.error))
                        }
                    }
                    .subscribeOn(RxSchedulers.io)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .autoDispose(renderDisposable)
            .subscribe()
        // A passed biometric check takes the same path as a correct PIN. On failure, the second
        // part of the Left value is shown as text.
        renderer.iconClicks
            .flatMapSingle { biometricManager.authenticate() }
            .autoDispose(renderDisposable)
            .subscribe { result ->
                when (result) {
                    is Either.Right -> refreshSignIn()
                    is Either.Left -> emitState(PinCodeIdentityState.Entered(result.leftValue.second.toString()))
                }
            }
    }

    // Signs in again with the stored refresh token and restarts the app on success
    private fun refreshSignIn() {
        // Without a stored refresh token nothing happens: no state is emitted and the input is not
        // cleared.
        settingPreferencesManager.getRefreshToken()?.let { refreshToken ->
            userManager
                .signInByRefreshToken(refreshToken)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(renderDisposable)
                .subscribe { response ->
                    when (response) {
                        is Either.Right -> {
                            eventBus.post(Event.SignedInEvent)
                            AppNavigator.DefaultNavigation.openHomeTab(navigator)
                            navigator.close()
                            // The restart comes last, after the event, the home navigation and the
                            // close calls have been issued.
                            ProcessPhoenix.triggerRebirth(context)
                        }
                        is Either.Left -> emitState(PinCodeIdentityState.Entered(response.leftValue.error))
                    }
                }
        }
    }
}
