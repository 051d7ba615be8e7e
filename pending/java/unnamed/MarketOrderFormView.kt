package unnamed

import io.reactivex.Observable

/**
 * The market order form: one amount field, a buy total in the quote currency or a sell quantity
 * in the base currency.
 */
interface MarketOrderFormView : Renderer<Any> {
    fun amountChanges(): Observable<String>
}
