/*
 * Three input streams carry either no payload or a boolean flag, while item taps carry the row's
 * TransactionItem. CurrencyAction values arrive through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.currency.usd.CurrencyAction
import io.reactivex.Observable

/**
 * The USD balance screen as its presenter sees it: its deposit and withdraw buttons, the picked
 * history rows (null for rows without a transaction) and the history reaching its end.
 */
interface UsdCurrencyDetailsView : Renderer<CurrencyAction> {
    val depositClicks: Observable<Unit>
    val withdrawClicks: Observable<Unit>
    val bottomReached: Observable<Boolean>
    val itemClicks: Observable<TransactionItem?>
}
