/*
 * Contract the crypto deposit address screen offers its presenter; each click stream emits Unit
 * once per tap.
 */
package unnamed

import com.evrofen.android.app.feature.deposit.crypto.send.DepositSendState
import io.reactivex.Observable

/**
 * The crypto deposit address screen: renders DepositSendState and gives its two buttons' clicks.
 */
interface DepositSendRenderer : Renderer<DepositSendState> {

    fun doneClicks(): Observable<Unit>

    fun copyClicks(): Observable<Unit>
}
