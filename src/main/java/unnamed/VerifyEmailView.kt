/*
 * The e-mail verification presenter reads input through this contract as Observables and renders a
 * ViewState back through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyemail.ViewState
import io.reactivex.Observable

/**
 * View contract of the e-mail verification screen: continue and resend clicks and the code text.
 */
interface VerifyEmailView : Renderer<ViewState> {
    fun continueClicks(): Observable<Unit>
    fun resendClicks(): Observable<Unit>
    fun codeTextChanges(): Observable<String>
}
