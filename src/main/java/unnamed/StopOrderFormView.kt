/*
 * Both streams emit the raw field text; the presenter turns it into amounts and trigger prices.
 */
package unnamed

import io.reactivex.Observable

/**
 * The stop order form: the user's edits of its amount and trigger price fields.
 */
interface StopOrderFormView : OrderFormView {
    fun amountChanges(): Observable<String>
    fun triggerPriceChanges(): Observable<String>
}
