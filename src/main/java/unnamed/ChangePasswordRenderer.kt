/*
 * View contract of the change-password screen: five streams of user input flow out, and as a
 * Renderer of ChangePasswordState it takes the screen state in.
 */
package unnamed

import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState
import io.reactivex.Observable

/**
 * The change-password screen: its three password fields, the submit button, and the TOTP code the
 * two-factor screen hands back (stateSource).
 */
interface ChangePasswordRenderer : Renderer<ChangePasswordState> {
    val currentPasswordTextChanges: Observable<String>
    val newPasswordTextChanges: Observable<String>
    val confirmPasswordTextChanges: Observable<String>
    val submitClicks: Observable<Unit>
    val stateSource: Observable<String>
}
