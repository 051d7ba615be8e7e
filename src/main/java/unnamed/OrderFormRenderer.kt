/*
 * Field texts arrive as typed strings; nothing here parses or checks them.
 */
package unnamed

import io.reactivex.Observable

/**
 * The instant order form: the user's edits of its quantity and total fields.
 */
interface OrderFormRenderer : OrderFormView {
    val totalSource: Observable<String>
    val quantitySource: Observable<String>
}
