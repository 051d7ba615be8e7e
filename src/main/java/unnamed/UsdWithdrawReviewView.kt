/*
 * The review presenter reads user input through this contract as Observables and sends ReviewEvent
 * values back through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.usd.review.ReviewEvent
import io.reactivex.Observable

/**
 * The USD withdrawal form: amount and memo as typed, and the max and review buttons.
 */
interface UsdWithdrawReviewView : Renderer<ReviewEvent> {

    fun amountChanges(): Observable<String>

    fun memoChanges(): Observable<String>

    /**
     * Emits Unit per tap and carries no amount.
     */
    fun maxButtonClicks(): Observable<Unit>

    fun reviewButtonClicks(): Observable<Unit>
}
