/*
 * Three input streams the presenter subscribes to: typed search text, tapped MarketItems, and the
 * quote currency code chosen as a filter.
 */
package unnamed

import com.evrofen.android.app.feature.currency.selection.pair.ViewState
import io.reactivex.Observable

/**
 * The pair list as its presenter sees it: the search text, the picked pairs and the chosen quote
 * filter.
 */
interface PairSelectionRenderer : Renderer<ViewState> {
    fun searchTextChanges(): Observable<String>
    fun balanceItemClicks(): Observable<MarketItem>
    fun selectedCurrency(): Observable<String>
}
