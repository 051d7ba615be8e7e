/*
 * Declares the result screen's contract. Click streams are returned by functions, and
 * WithdrawSuccessState comes in through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.crypto.success.WithdrawSuccessState
import io.reactivex.Observable

/**
 * The crypto withdrawal result: renders WithdrawSuccessState and gives its two buttons' clicks.
 */
interface WithdrawSuccessView : Renderer<WithdrawSuccessState> {

    fun showTransactionClicks(): Observable<Unit>

    fun doneClicks(): Observable<Unit>
}
