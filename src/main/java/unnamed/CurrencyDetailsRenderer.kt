/*
 * Screen contract for one crypto balance: the presenter subscribes to these click streams, and the
 * screen renders CurrencyDetailsState.
 */
package unnamed

import com.evrofen.android.app.feature.currency.details.CurrencyDetailsState
import io.reactivex.Observable

/**
 * The crypto balance screen as its presenter sees it: its buttons, the picked history rows and
 * the history reaching its end.
 */
interface CurrencyDetailsRenderer : Renderer<CurrencyDetailsState> {
    fun availableBalanceClicks(): Observable<Unit>
    fun withdrawClicks(): Observable<Unit>
    fun transferClicks(): Observable<Unit>
    fun stakeClicks(): Observable<Unit>
    /**
     * Emits the TransactionItem of the tapped history row.
     */
    fun itemClicks(): Observable<TransactionItem>
    fun reachedBottom(): Observable<Boolean>
}
