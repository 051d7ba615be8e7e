/*
 * Typed as Renderer<Any>, so the state arrives untyped and the screen has to check its kind
 * itself. Every input the presenter reacts to is an Rx stream here rather than a callback.
 */
package unnamed

import io.reactivex.Observable

/**
 * The security settings screen: row clicks, and the results its child screens hand back (the
 * password to start 2FA setup, the TOTP codes to turn 2FA on or off, a verified PIN code).
 */
interface SecurityRenderer : Renderer<Any> {
    val onPincodeVerified: Observable<Unit>
    val twoFactorClicks: Observable<Unit>
    val changePasswordClicks: Observable<Unit>
    val passwordExtras: Observable<String>
    val totpEnableExtras: Observable<String>
    val totpDisableExtras: Observable<String>
    val biometricSwitch: Observable<Boolean>
    val requestBiometricSuccess: Observable<Boolean>
}
