/*
 * Extends the shared order form contract with TWAP inputs: three text fields as typed, and a tap
 * stream carrying no data.
 */
package unnamed

import io.reactivex.Observable

/**
 * The TWAP order form: the user's edits of its total, quantity and limit price fields, and taps on
 * the option row that opens the TWAP instruction.
 */
interface TwapView : OrderFormView {
    val totalChanges: Observable<String>
    val quantityChanges: Observable<String>
    val limitPriceChanges: Observable<String>
    val optionClicks: Observable<Unit>
}
