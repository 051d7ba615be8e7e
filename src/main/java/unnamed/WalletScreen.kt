/*
 * Declares the wallet tab's inputs as Rx streams for a presenter to subscribe to. Through
 * Renderer<MainUpdate>, the same screen takes MainUpdate values back to draw. Each sort header has
 * its own SortDirection stream, so the presenter knows which column changed.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import io.reactivex.Observable

/**
 * The wallet tab as its presenter reads it: deposit and withdraw, a tapped balance row, and the
 * table's sort headers.
 */
interface WalletScreen : Renderer<MainUpdate> {
    val depositClicks: Observable<Unit>
    val withdrawClicks: Observable<Unit>
    /**
     * Emits the tapped row's WalletItem itself rather than its position.
     */
    val walletItemClicks: Observable<WalletItem>
    val assetsSortChanges: Observable<SortDirection>
    val priceSortChanges: Observable<SortDirection>
    val balanceSortChanges: Observable<SortDirection>
    val balanceVisibilityChanges: Observable<SortDirection>
    val ptsSortChanges: Observable<SortDirection>
    val equitySortChanges: Observable<SortDirection>
    val pendingSortChanges: Observable<SortDirection>
    val exposureSortChanges: Observable<SortDirection>
}
