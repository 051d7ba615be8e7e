/*
 * Two input streams plus rendering of TwoFactorAuthenticationState; the PIN stream emits the
 * field's whole text as a String.
 */
package unnamed

import io.reactivex.Observable

/**
 * View contract of the 2FA code screen: the PIN text and the submit clicks.
 */
interface TwoFactorAuthenticationView : Renderer<TwoFactorAuthenticationState> {
    val pinTextChanges: Observable<String>
    val submitClicks: Observable<Unit>
}
