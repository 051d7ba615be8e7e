package com.evrofen.android.app.feature.setting.security.pincode.verify_identity

import android.content.Context
import com.jakewharton.processphoenix.ProcessPhoenix
import com.uber.autodispose.autoDisposable
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.AuthPreferences
import unnamed.BiometricManager
import unnamed.Either
import unnamed.Event
import unnamed.EventBus
import unnamed.RxSchedulers
import unnamed.StateHolder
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
) : StateHolder<VerifyPinCodeIdentityView, PinCodeIdentityState>(initialState = PinCodeIdentityState.Idle) {

    // Stored under the more general navigator type
    private val navigator: ActivityNavigator = navigator

    /**
     * Only the navigator is given at creation; all other dependencies are injected.
     */
    @AssistedFactory
    interface PresenterFactory {
        fun create(navigator: AppNavigator): VerifyPinCodeIdentityPresenter
    }

    override fun attach(renderer: VerifyPinCodeIdentityView) {
        super.attach(renderer)
        // A match with the stored passcode signs in again; any other code emits Verified.
        renderer.passcodeEvents
            .autoDisposable(scopeProvider)
            .subscribe { passcode ->
                if (passcode == settingPreferencesManager.getPasscode()) refreshSignIn()
                else emitState(PinCodeIdentityState.Verified)
            }
        renderer.logoutClicks
            .flatMapSingle {
                userManager
                    .logout()
                    .doOnSuccess { result ->
                        when (result) {
                            is Either.Right -> ProcessPhoenix.a(context)
                            is Either.Left -> emitState(PinCodeIdentityState.Entered(result.value.error))
                        }
                    }
                    .subscribeOn(RxSchedulers.io)
                    .observeOn(AndroidSchedulers.mainThread())
            }
            .autoDisposable(scopeProvider)
            .subscribe()
        renderer.iconClicks
            .flatMapSingle { biometricManager.authenticate() }
            .autoDisposable(scopeProvider)
            .subscribe { result ->
                when (result) {
                    is Either.Right -> refreshSignIn()
                    is Either.Left -> emitState(PinCodeIdentityState.Entered(result.value.second.toString()))
                }
            }
    }

    // Signs in again with the stored refresh token and restarts the app on success
    private fun refreshSignIn() {
        // If no refresh token is stored, nothing happens and no state is emitted.
        settingPreferencesManager.getRefreshToken()?.let { refreshToken ->
            userManager
                .signInByRefreshToken(refreshToken)
                .observeOn(AndroidSchedulers.mainThread())
                .autoDisposable(scopeProvider)
                .subscribe { response ->
                    when (response) {
                        is Either.Right -> {
                            // The event is posted and navigation is queued before the process
                            // restart on the last line.
                            eventBus.post(Event.SignedInEvent)
                            navigator.openHomeTab()
                            navigator.showIntro()
                            ProcessPhoenix.a(context)
                        }
                        is Either.Left -> emitState(PinCodeIdentityState.Entered(response.value.error))
                    }
                }
        }
    }
}
