/*
 * Extends rendering of MainUpdate with the home tab's input streams. The clicks carry Unit, except
 * market rows, which carry the MarketItem that was tapped. Each sort header emits its own
 * SortDirection, and the filter and search fields emit their text.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import io.reactivex.Observable

/**
 * The home tab as its presenter reads it: sign-in and welcome actions, market row taps, the sort
 * headers, the quote-currency filter and the search text.
 */
interface HomeScreen : Renderer<MainUpdate> {
    val signInClicks: Observable<Unit>
    val createAccountClicks: Observable<Unit>
    val welcomeDepositClicks: Observable<Unit>
    val currencyItemClicks: Observable<MarketItem>
    val assetsSortChanges: Observable<SortDirection>
    val priceSortChanges: Observable<SortDirection>
    val volumeSortChanges: Observable<SortDirection>
    val selectedCurrency: Observable<String>
    val searchCurrency: Observable<String>
}
