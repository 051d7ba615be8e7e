package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import io.reactivex.Observable

/**
 * The main screen as MainPresenter sees it: the bank-link and dismiss taps, and the trade,
 * buy/sell, deposit, withdraw and stake actions.
 */
interface MainRenderer : Renderer<MainUpdate> {
    fun bankLinkingClicks(): Observable<Unit>
    fun dismissClicks(): Observable<Unit>
    fun tradeClicks(): Observable<Unit>
    fun buySellClicks(): Observable<Unit>
    fun withdrawClicks(): Observable<Unit>
    fun depositClicks(): Observable<Unit>
    fun stakeClicks(): Observable<Unit>
}
