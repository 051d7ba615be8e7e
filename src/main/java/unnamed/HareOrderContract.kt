/*
 * Offers the same inputs as the gorilla form, but as properties. HareOrderPresenter reads them in
 * bind: the quantity, total and limit price feed the order, the row texts feed the route, and the
 * clicks feed navigation.
 */
package unnamed

import io.reactivex.Observable

/**
 * The hare order form: the user's edits of its quantity, total and limit price fields, and taps
 * on the destination and routing rows with the values shown there.
 */
interface HareOrderContract : OrderFormView {
    val quantityText: Observable<String>
    val totalText: Observable<String>
    val limitPriceText: Observable<String>
    val destinationClicks: Observable<Unit>
    val destinationTextChanges: Observable<String>
    val routingClicks: Observable<Unit>
    val routingTextChanges: Observable<String>
}
