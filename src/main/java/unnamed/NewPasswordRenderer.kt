/*
 * The presenter subscribes to the three streams and renders NewPasswordViewState, and both text
 * streams emit the field's full text on each change.
 */
package unnamed

import com.evrofen.android.app.feature.signin.newpassword.NewPasswordViewState
import io.reactivex.Observable

/**
 * View contract of the new-password screen: submit clicks and the text of both password fields.
 */
interface NewPasswordRenderer : Renderer<NewPasswordViewState> {
    fun submitClicks(): Observable<Unit>
    fun newPasswordTextChanges(): Observable<String>
    fun repeatPasswordTextChanges(): Observable<String>
}
