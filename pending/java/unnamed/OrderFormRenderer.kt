package unnamed

import io.reactivex.Observable

/**
 * The instant order form: the user's edits of the total (quote) and quantity (base) fields.
 */
interface OrderFormRenderer : Renderer<Any> {
    val totalSource: Observable<String>

    val quantitySource: Observable<String>
}
