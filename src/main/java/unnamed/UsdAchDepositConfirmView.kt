/*
 * Apart from rendering ConfirmState, the screen offers its presenter a single event stream that
 * carries no data.
 */
package unnamed

import com.evrofen.android.app.feature.deposit.usd.ach.confirm.ConfirmState
import io.reactivex.Observable

/**
 * The ACH deposit summary: renders ConfirmState and gives the confirm button's clicks.
 */
interface UsdAchDepositConfirmView : Renderer<ConfirmState> {

    fun confirmClicks(): Observable<Unit>
}
