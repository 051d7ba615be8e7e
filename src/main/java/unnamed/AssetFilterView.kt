/*
 * Exposes the user's input to the presenter as streams: the chosen currencies as a set, plus apply
 * taps and clear taps.
 */
package unnamed

import com.evrofen.android.app.feature.assetfilter.AssetFilterState
import com.evrofen.android.client.response.CryptoCurrency
import io.reactivex.Observable

/**
 * The asset filter screen as its presenter sees it.
 */
interface AssetFilterView : Renderer<AssetFilterState> {
    val selectedChanges: Observable<Set<CryptoCurrency>>
    val applyClicks: Observable<Unit>
    val clearClicks: Observable<Unit>
}
