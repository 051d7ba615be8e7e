/*
 * Wraps a callback as a ValueConsumer, and every index ends by passing the value to it. For index
 * 1, index 2 and any index above 9, a static member is read first and its value is discarded.
 */
package unnamed

import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity
import com.evrofen.android.app.feature.currency.usd.UsdCurrencyConstants
import com.evrofen.android.app.widget.PasscodeKeyboardView

class IndexedConsumer2(
    val index: Int,
    val callback: (Any?) -> Unit
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        when (index) {
            0 -> callback(value)
            1 -> {
                CurrencyDetailsActivity.bindingProperties
                callback(value)
            }
            2 -> {
                UsdCurrencyConstants.INITIAL_OFFSET
                callback(value)
            }
            // Indices 3 through 9 act like 0, so the value goes straight to the callback.
            3, 4, 5, 6, 7, 8, 9 -> callback(value)
            else -> {
                PasscodeKeyboardView.ZERO
                callback(value)
            }
        }
    }
}
