/*
 * Drives the security settings screen: bind subscribes to the renderer's click and input streams
 * and turns each event into a SecurityViewState or a navigator call. Two-factor generate, enable
 * and disable go through the user manager, and their results are moved to the main thread before
 * any state is emitted. Whether biometrics are on is held in three places that setBiometricEnabled
 * keeps in step: the auth preferences, the emitted EnableBiometric state and a relay that pin
 * verification reads. Every subscription is scoped with AutoDispose to renderDisposable, and bind
 * calls super.bind before wiring any stream.
 */
package com.evrofen.android.app.feature.setting.security

import android.content.Context
import android.content.Intent
import android.os.Build
import com.evrofen.android.R
import com.evrofen.android.client.response.Balance
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import unnamed.BasePresenter
import com.jakewharton.rxrelay2.BehaviorRelay
import unnamed.BiometricManager
import unnamed.BiometricStatus
import unnamed.Either
import unnamed.ErrorHandler
import unnamed.AppNavigator
import unnamed.SecurityRenderer
import unnamed.AuthPreferences
import unnamed.UserManager
import unnamed.UserPreferences

class SecuritySettingPresenter(
    private val navigator: AppNavigator,
    private val intent: Intent,
    private val context: Context,
    private val userManager: UserManager,
    private val preferencesManager: UserPreferences,
    private val settingsPreferencesManager: AuthPreferences,
    private val biometricManager: BiometricManager
) : BasePresenter<SecurityRenderer, SecurityViewState>(
    SecurityViewState.Default()
) {
    /**
     * Read lazily, so a missing extra throws only on first use, which happens after two-factor is
     * enabled. The extra itself may still carry a null balance.
     */
    private val balance: Balance? by lazy() {
        val extra: SettingSecurityActivity.Extra = intent.getParcelableExtra("extra_key") ?: throw RuntimeException("Missing `extra` key of type=" + SettingSecurityActivity.Extra::class.java)
        extra.balance
    }

    /**
     * Mirrors the stored biometric flag for the withLatestFrom below. Seeding it with a value
     * keeps the first pin verification from being dropped, since withLatestFrom skips items until
     * its other source has emitted.
     */
    private val biometricEnabledSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(settingsPreferencesManager.isBiometricEnabled)

    override fun bind(renderer: SecurityRenderer) {
        super.bind(renderer)

        emitState(
            SecurityViewState.EnableTwoFactor(preferencesManager.twoFaEnabled)
        )
        emitState(
            SecurityViewState.EnableBiometric(settingsPreferencesManager.isBiometricEnabled)
        )

        renderer.changePasswordClicks
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { navigator.showChangePassword() }

        renderer.twoFactorClicks
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                // Read at toggle time. If two-factor is already on, the two-factor code screen opens instead of
                // starting setup.
                if (preferencesManager.twoFaEnabled) {
                    navigator.showTwoFactorAuthentication(2)
                } else {
                    navigator.showVerifyPassword()
                }
            }

        // Password entry starts two-factor setup. A Right carries the data for the setup screen,
        // and a Left is shown as the error of a Default state.
        renderer.passwordExtras
            .flatMapSingle { userManager.generate2Fa(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                when (it) {
                    is Either.Right -> navigator.showTwoFactorSetup(it.rightValue)
                    is Either.Left -> emitState(SecurityViewState.Default(error = it.leftValue.error))
                }
            }
        // Confirming a TOTP code emits the message state before EnableTwoFactor(true).
        renderer.totpEnableExtras
            .flatMapSingle { userManager.enable2Fa(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        emitState(SecurityViewState.Default(message = context.getString(R.string.activity_setting_security_enable_message)))
                        emitState(SecurityViewState.EnableTwoFactor(true))
                        // Runs only when a balance was passed in. The withdraw amount screen opens
                        // first, then this screen closes.
                        balance?.let {
                            navigator.showWithdrawAmount(it)
                            navigator.close()
                        }
                    }
                    is Either.Left -> emitState(SecurityViewState.Default(error = it.leftValue.error))
                }
            }

        // Same shape as enabling, with the disable message and the toggle set to false.
        renderer.totpDisableExtras
            .flatMapSingle { userManager.disable2Fa(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        emitState(SecurityViewState.Default(message = context.getString(R.string.activity_setting_security_disable_message)))
                        emitState(SecurityViewState.EnableTwoFactor(false))
                    }
                    is Either.Left -> emitState(SecurityViewState.Default(error = it.leftValue.error))
                }
            }

        // The switch value is ignored. Whether a pin code is stored picks the state: Enrollment
        // when none is saved, Unenrollment otherwise.
        renderer.biometricSwitch
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                if (settingsPreferencesManager.pinCode == null) {
                    emitState(SecurityViewState.Enrollment)
                } else {
                    emitState(SecurityViewState.Unenrollment)
                }
            }

        // Only a false value starts biometric authentication; true is ignored.
        renderer.requestBiometricSuccess
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                val enabled = it

                if (!enabled) {
                    requestBiometricAuth()
                }
            }

        // Each verification is paired with the latest state of the biometric switch
        renderer.onPincodeVerified
            .withLatestFrom(
                biometricEnabledSubject,
                BiFunction { _: Unit, enabled: Boolean -> enabled }
            )
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                val enabled = it

                // Worked case with CAN_AUTHENTICATE: the relay holds false, so a verification runs
                // requestBiometricAuth, and its success stores true. The next verification sees
                // true and authenticates again, and that success turns biometrics off.
                when (biometricManager.canAuthenticate()) {
                    BiometricStatus.CAN_AUTHENTICATE -> {
                        if (!enabled) {
                            requestBiometricAuth()
                        } else {
                            // Turning biometrics off also needs a successful authentication. A
                            // Left leaves the flag on and shows the string of its second property
                            // as the error.
                            biometricManager.authenticate()
                                .`as`(AutoDispose.autoDisposable(renderDisposable))
                                .subscribe({ either ->
                                    when (either) {
                                        is Either.Right -> setBiometricEnabled(false)
                                        is Either.Left -> {
                                            val error =
                                                either.leftValue.second.toString()

                                            emitState(SecurityViewState.Error(error))
                                        }
                                    }
                                }, ErrorHandler)
                        }
                    }
                    // The flag is forced off. On API level 30 (Android R) and above an
                    // OpenAppSettings state is emitted, and below it the denied message is shown.
                    BiometricStatus.NOT_CONFIGURED -> {
                        setBiometricEnabled(false)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            emitState(SecurityViewState.OpenAppSettings)
                        } else {
                            setBiometricEnabled(false)

                            val error = context.getString(R.string.activity_setting_security_biometric_denied)

                            emitState(SecurityViewState.Error(error))
                        }
                    }
                    // The flag is forced off and the denied message is shown on every Android
                    // version.
                    BiometricStatus.NOT_AVAILABLE -> {
                        setBiometricEnabled(false)

                        val error = context.getString(R.string.activity_setting_security_biometric_denied)

                        emitState(SecurityViewState.Error(error))
                    }
                }
            }
    }

    /**
     * Used by both the switch callback and pin verification. It is the only place that writes
     * true, and its stream errors go to IgnoreErrorHandler rather than ErrorHandler.
     */
    private fun requestBiometricAuth() {
        val biometricAdapter = biometricManager.authenticate()

        biometricAdapter
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe({
                when (it) {
                    is Either.Right -> {
                        // The current user's email, possibly null, is saved to auth preferences
                        // before the flag is turned on.
                        settingsPreferencesManager.setEmail(preferencesManager.getUser()?.email)
                        setBiometricEnabled(true)
                    }
                    is Either.Left -> {
                        val error = it.leftValue.second.toString()

                        emitState(SecurityViewState.Error(error))
                    }
                }
            }, IgnoreErrorHandler)
    }

    /**
     * Updates preferences, then the rendered switch, then the relay, so the next onPincodeVerified
     * is paired with the new value.
     */
    private fun setBiometricEnabled(enabled: Boolean) {
        settingsPreferencesManager.setBiometricEnabled(enabled)
        emitState(SecurityViewState.EnableBiometric(enabled))
        biometricEnabledSubject.accept(enabled)
    }

    /**
     * Takes only the per-screen intent and navigator, so the implementation must supply the other
     * constructor arguments.
     */
    interface Factory {
        fun create(intent: Intent, navigator: AppNavigator): SecuritySettingPresenter
    }
}
