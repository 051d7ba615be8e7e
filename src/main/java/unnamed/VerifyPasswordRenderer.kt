/*
 * The verify-password presenter reads input through this contract and renders VerifyPasswordState
 * back.
 */
package unnamed

import io.reactivex.Observable

/**
 * The verify-password screen: the submit button and the typed password.
 */
interface VerifyPasswordRenderer : Renderer<VerifyPasswordState> {
    fun clicks(): Observable<Unit>
    fun passwordChanges(): Observable<String>
}
