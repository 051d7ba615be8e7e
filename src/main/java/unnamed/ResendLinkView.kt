/*
 * Its presenter subscribes to both click streams and answers with ResendLinkState through the
 * inherited render.
 */
package unnamed

import io.reactivex.Observable

/**
 * View contract of the resend-link screen: resend and done clicks.
 */
interface ResendLinkView : Renderer<ResendLinkState> {
    val resendClicks: Observable<Unit>
    val doneClicks: Observable<Unit>
}
