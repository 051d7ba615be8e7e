/*
 * Declares the crypto amount screen's inputs as Rx streams for a presenter, which sends
 * AmountAction values back through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.crypto.amount.AmountAction
import io.reactivex.Observable

/**
 * The crypto withdrawal amount pad: the typed text, and the max, unit toggle and continue
 * buttons.
 */
interface WithdrawAmountView : Renderer<AmountAction> {

    /**
     * Emits raw text; parsing and validation are left to the subscriber.
     */
    val amountChanges: Observable<String>

    val maxClicks: Observable<Unit>

    val toggleClicks: Observable<Unit>

    val continueClicks: Observable<Unit>
}
