package unnamed

import io.reactivex.Observable

/**
 * The limit order form: quantity, total and limit price fields and the destination row.
 */
interface LimitOrderFormView : Renderer<Any> {
    fun quantityChanges(): Observable<String>

    fun totalChanges(): Observable<String>

    fun limitPriceChanges(): Observable<String>

    fun destinationClicks(): Observable<Unit>

    fun destinationTextChanges(): Observable<String>
}
