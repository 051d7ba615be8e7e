package unnamed

import io.reactivex.Observable

/**
 * The hare order form: quantity, total and limit price fields, and the destination and routing
 * rows.
 */
interface OrderRenderer<S> : Renderer<S> {
    val quantityText: Observable<String>

    val totalText: Observable<String>

    val limitPriceText: Observable<String>

    val destinationClicks: Observable<Unit>

    val destinationTextChanges: Observable<String>

    val routingClicks: Observable<Unit>

    val routingTextChanges: Observable<String>
}
