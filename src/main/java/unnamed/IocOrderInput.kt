/*
 * Three string streams, one for each editable field, added to the shared OrderFormView contract.
 */
package unnamed

import io.reactivex.Observable

/**
 * The IOC order form: the user's edits of its quantity, total and limit price fields.
 */
interface IocOrderInput : OrderFormView {
    val totalSource: Observable<String>
    val quantitySource: Observable<String>
    val limitPriceSource: Observable<String>
}
