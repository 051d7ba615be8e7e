/*
 * Dispatches each accepted value by an integer tag: tags 0 to 13 end in a call to the callback,
 * and any other tag hands value and callback to acceptConnect.
 */
package unnamed

import com.evrofen.android.app.feature.currency.chart.CurrencyChartPresenter
import com.evrofen.android.app.feature.trade.order.OrderConstants
import com.evrofen.android.app.feature.transaction.TransactionPresenter
import com.evrofen.android.networking.websocket.`RxWebSocket$Companion$using$1`

class TaggedConsumer2(
    val tag: Int,
    val callback: (Any?) -> Any?
) : ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        // Some tags read a static field first so that its class is initialised.
        when (tag) {
            1 -> {
                CurrencyChartPresenter.DEFAULT_FLAG
                callback(value)
            }
            6 -> {
                UnsupportedRegionDialogFragment.initialValue
                callback(value)
            }
            11 -> {
                OrderConstants.DEFAULT_AMOUNT
                callback(value)
            }
            12 -> {
                TransactionPresenter.DEFAULT_OFFSET
                callback(value)
            }
            in 0..13 -> {
                callback(value)
            }
            else -> `RxWebSocket$Companion$using$1`.acceptConnect(value, callback)
        }
    }
}
