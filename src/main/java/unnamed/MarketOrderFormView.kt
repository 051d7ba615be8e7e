/*
 * Adds the amount text stream to OrderFormView; it emits the field's text on each edit.
 */
package unnamed

import io.reactivex.Observable

/**
 * The market order form: the user's edits of its one amount field (a quote total on a buy, a
 * base quantity on a sell).
 */
interface MarketOrderFormView : OrderFormView {
    fun amountChanges(): Observable<String>
}
