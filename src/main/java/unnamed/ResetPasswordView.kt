/*
 * Its presenter reads these two streams and answers with ResetPasswordState through render.
 */
package unnamed

import io.reactivex.Observable

/**
 * View contract of the reset-password screen: the email text and the reset button clicks.
 */
interface ResetPasswordView : Renderer<ResetPasswordState> {
    val emailTextChanges: Observable<String>
    val resetClicks: Observable<Unit>
}
