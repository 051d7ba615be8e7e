/*
 * When invoked, pushes CurrencyType.QUOTE first into the presenter's inputEvents and then into its
 * currencyInputSubject.
 */
package unnamed

import com.evrofen.android.app.feature.trade.order.TradeOrderPresenter
import kotlin.jvm.internal.Lambda

/**
 * Switches both currency inputs to the quote currency.
 */
class QuoteSelectionHandler(val owner: TradeOrderPresenter) : Lambda<Unit>(1),
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        owner.inputEvents.onNext(CurrencyType.QUOTE)
        owner.currencyInputSubject.onNext(CurrencyType.QUOTE)
    }
}
