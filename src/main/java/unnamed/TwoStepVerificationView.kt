/*
 * Renders TwoStepVerificationState and exposes two streams: submit taps, and the code text on each
 * change.
 */
package unnamed

import io.reactivex.Observable

/**
 * The withdrawal code screen: the code as typed and the submit button.
 */
interface TwoStepVerificationView : Renderer<TwoStepVerificationState> {

    fun submitClicks(): Observable<Unit>

    fun pinTextChanges(): Observable<String>
}
