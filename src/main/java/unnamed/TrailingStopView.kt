/*
 * Extends the shared order form contract with three streams: the raw text of two fields and each
 * change of the trailing amount's unit.
 */
package unnamed

import io.reactivex.Observable

/**
 * The trailing stop order form: the user's edits of its amount and trailing price fields, and the
 * unit the trailing amount is given in.
 */
interface TrailingStopView : OrderFormView {
    val amountChanges: Observable<String>
    val trailingPriceChanges: Observable<String>
    val trailingAmountUnitChanges: Observable<TrailingAmountUnit>
}
