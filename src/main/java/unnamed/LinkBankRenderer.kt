/*
 * Adds three input streams to Renderer. The presenter renders LinkBankState and reads the row taps
 * and the link outcome as Observables.
 */
package unnamed

import com.evrofen.android.app.feature.bank.link.LinkBankState
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import io.reactivex.Observable

/**
 * The link-bank screen: its two rows and the bank-link SDK's results (success Left, exit Right).
 */
interface LinkBankRenderer : Renderer<LinkBankState> {

    val linkClicks: Observable<Unit>

    val bankDetailsClicks: Observable<Unit>

    /**
     * Either lets one stream carry both outcomes, so a subscriber branches on Left or Right.
     */
    val plaidResults: Observable<Either<LinkSuccess, LinkExit>>
}
