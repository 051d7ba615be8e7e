/*
 * Adds the enter-code screen's two input streams to rendering its state.
 */
package unnamed

import io.reactivex.Observable

/**
 * View contract of the enter-code screen: submit clicks and the code text.
 */
interface EnterCodeRenderer : Renderer<EnterCodeState> {
    fun clicks(): Observable<Unit>
    fun codeChanges(): Observable<String>
}
