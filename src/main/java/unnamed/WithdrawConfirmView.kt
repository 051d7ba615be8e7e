/*
 * Declares the USD confirm screen's contract: the presenter subscribes to two input streams and
 * pushes ConfirmState back to render.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.usd.confirm.ConfirmState
import io.reactivex.Observable

/**
 * The USD withdrawal summary: renders ConfirmState, gives the confirm clicks and the PIN entered
 * on the PIN screen.
 */
interface WithdrawConfirmView : Renderer<ConfirmState> {

    val confirmClicks: Observable<Unit>

    val pinInput: Observable<String>
}
