/*
 * Both item streams carry the whole StakingCurrencyItem, currency and available amount together,
 * so the receiver needs no lookup; ViewState comes in through Renderer.
 */
package unnamed

import com.evrofen.android.app.feature.staking.currency.ViewState
import io.reactivex.Observable

/**
 * The stakeable-currency list: the search text, row clicks and the rows' stake buttons.
 */
interface StakingCurrencyRenderer : Renderer<ViewState> {

    val searchTextChanges: Observable<String>

    val currencyItemClicks: Observable<StakingCurrencyItem>

    val currencyItemSelections: Observable<StakingCurrencyItem>
}
