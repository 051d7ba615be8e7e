/*
 * Emits a state that shows the search remove icon exactly when the query has at least one
 * character.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate

class NonEmptyInputHandler(val emitter: MainTradePresenter) : (String) -> Unit {
    override fun invoke(query: String) {
        val shown = query.length > 0
        emitter.emitState(MainUpdate.MarketUpdate.MarketShowSearchAssetRemoveIcon(shown))
    }
}
