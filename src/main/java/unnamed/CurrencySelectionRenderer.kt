/*
 * Contract through which the currency selection screen reports input and renders ViewUpdate
 * values.
 */
package unnamed

import com.evrofen.android.app.feature.currency.selection.currency.ViewUpdate
import io.reactivex.Observable

/**
 * The deposit/withdraw currency list as its view model sees it: the search text and the picked
 * rows.
 */
interface CurrencySelectionRenderer : Renderer<ViewUpdate> {
    /**
     * Emits the search field's text on each change.
     */
    val searchTextChanges: Observable<String>
    val balanceItemClicks: Observable<BalanceItem>
}
