/*
 * Function-style contract: each call returns a stream of either the code text or verify taps, and
 * Renderer draws TwoFactorState.
 */
package unnamed

import com.evrofen.android.app.feature.setting.twofa.TwoFactorState
import io.reactivex.Observable

/**
 * The two-factor setup screen: the typed code and the verify button.
 */
interface TwoFactorView : Renderer<TwoFactorState> {
    fun codeTextChanges(): Observable<String>
    fun verifyClicks(): Observable<Unit>
}
