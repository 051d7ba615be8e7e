/*
 * ScopedOrderPresenter reads these three streams: quantity and total as the amount texts, and
 * limit price as the order's price.
 */
package unnamed

import io.reactivex.Observable

/**
 * An order form with quantity, total and limit price fields (polar bear, sniper, smart routing):
 * the user's edits of those fields.
 */
interface ScopedView : OrderFormView {
    fun quantityChanges(): Observable<String>
    fun totalChanges(): Observable<String>
    fun limitPriceChanges(): Observable<String>
}
