/*
 * Exposes click streams through functions rather than properties, and takes WithdrawState in
 * through Renderer for the view to draw.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.emailverification.WithdrawState
import io.reactivex.Observable

/**
 * The e-mail confirmation screen: renders WithdrawState and gives the done (menu) and enable-2FA
 * clicks.
 */
interface WithdrawEmailVerificationRenderer : Renderer<WithdrawState> {

    fun doneClicks(): Observable<Unit>

    fun enableTwoFaClicks(): Observable<Unit>
}
