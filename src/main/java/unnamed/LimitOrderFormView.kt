/*
 * The streams the limit presenter subscribes to in bind: three field texts, taps on the
 * destination row, and the destination text, which is read when an order is placed.
 */
package unnamed

import io.reactivex.Observable

/**
 * The limit order form: the user's edits of its quantity, total and limit price fields, taps on
 * the destination row and the destination shown there.
 */
interface LimitOrderFormView : OrderFormView {
    fun quantityChanges(): Observable<String>
    fun totalChanges(): Observable<String>
    fun limitPriceChanges(): Observable<String>
    fun destinationClicks(): Observable<Unit>
    fun destinationTextChanges(): Observable<String>
}
