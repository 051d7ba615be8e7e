/*
 * Extends the shared order form view with the streams that GorillaOrderPresenter subscribes to.
 * The text streams feed the order's amounts, price, destination and routing; the click streams
 * open the row choices.
 */
package unnamed

import io.reactivex.Observable

/**
 * The gorilla order form: the user's edits of its quantity, total and limit price fields, and
 * taps on the destination and routing rows with the values shown there.
 */
interface GorillaOrderContract : OrderFormView {
    fun quantityTextChanges(): Observable<String>
    fun totalTextChanges(): Observable<String>
    fun limitPriceTextChanges(): Observable<String>
    fun destinationClicks(): Observable<Unit>
    fun destinationTextChanges(): Observable<String>
    fun routingClicks(): Observable<Unit>
    fun routingTextChanges(): Observable<String>
}
