/*
 * Adds the get-started screen's two click streams to rendering its state.
 */
package unnamed

import io.reactivex.Observable

/**
 * View contract of the get-started screen: sign-in and create-account clicks.
 */
interface GetStartedView : Renderer<GetStartedState> {
    fun signInClicks(): Observable<Unit>
    fun createClicks(): Observable<Unit>
}
