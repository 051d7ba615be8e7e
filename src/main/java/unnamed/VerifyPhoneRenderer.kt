/*
 * The phone verification presenter reads inputs through this contract as Observables and renders a
 * ViewState back.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.verifyphone.ViewState
import io.reactivex.Observable

/**
 * View contract of the phone verification screen: SMS code, the wrong-number form (phone and
 * dialing country) and the three buttons.
 */
interface VerifyPhoneRenderer : Renderer<ViewState> {
    fun continueClicks(): Observable<Unit>
    fun wrongNumberClicks(): Observable<Unit>
    fun resendClicks(): Observable<Unit>
    fun smsTextChanges(): Observable<String>
    fun phoneNumberChanges(): Observable<String>
    /**
     * Emits the Country picked from the dialing-code list, not the code typed as text.
     */
    fun phoneCountryCodeItemClicks(): Observable<Country>
}
